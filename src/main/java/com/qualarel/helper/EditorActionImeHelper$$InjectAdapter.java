package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binder<EditorActionImeHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor of {@code com.qualarel.helper.EditorActionImeHelper}</li>
 * <li>Injecting the members of {@code com.qualarel.helper.EditorActionImeHelper}</li>
 * <li>Wiring scopes and qualifiers</li>
 * </ul>
 * <p/>
 * This code is generated; do not modify it directly.
 */
public final class EditorActionImeHelper$$InjectAdapter extends Binding<EditorActionImeHelper> implements Provider<EditorActionImeHelper> {
  public EditorActionImeHelper$$InjectAdapter() {
    // The false flag marks this binding as not singleton.
    super("com.qualarel.helper.EditorActionImeHelper", "members/com.qualarel.helper.EditorActionImeHelper", false, EditorActionImeHelper.class);
  }

  @Override
  public EditorActionImeHelper get() {
    // No dependencies, so there is no attach step, and every call builds a new helper.
    EditorActionImeHelper result = new EditorActionImeHelper();
    return result;
  }

}
