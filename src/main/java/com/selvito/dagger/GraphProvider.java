package com.selvito.dagger;

import dagger.ObjectGraph;

/**
 * Implemented by the application, activities, fragments and services that own an object graph.
 * Children build their own graph by adding modules to their provider's graph.
 */
public interface GraphProvider {
    ObjectGraph getObjectGraph();
}
