/*
 * Extends the activity graph with an empty module whose only job is to allow EditStackFragment to
 * be injected.
 */
package com.selvito.presenter.stack.edit;

@dagger.Module(
        addsTo = EditStackActivityModule.class,
        injects = {
            EditStackFragment.class,
        }
)
public class EditStackFragmentModule {

}
