/*
 * Lists the three outcomes the edit fragment reports to its hosting screen.
 */
package com.selvito.presenter.stack.edit;

public interface EditStackActivityManagable {
    void onSuccess();
    void onCancel();
    void onDeleted();
}
