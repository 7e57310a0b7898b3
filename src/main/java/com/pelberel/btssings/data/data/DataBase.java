/*
 * Empty supertype that gives every subclass Serializable and one shared type for callbacks.
 */
package com.pelberel.btssings.data.data;

import java.io.Serializable;

/**
 * Common supertype of the data models: the payload of ResponseHandler.onSuccess and of the EventBus
 * events. Serializable, so models can travel in Intent extras.
 */
public class DataBase implements Serializable {
    /**
     * A fixed id stops deserialization from failing on a recomputed default id when this class
     * changes compatibly.
     */
    private static final long serialVersionUID = 1L;
}
