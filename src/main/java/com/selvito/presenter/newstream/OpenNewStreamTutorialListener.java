package com.selvito.presenter.newstream;

/**
 * Listener to open the tutorial for a new stream
 */
public interface OpenNewStreamTutorialListener {

    /**
     * Open the tutorial for a new stream
     */
    void openNewStreamTutorial();


}
