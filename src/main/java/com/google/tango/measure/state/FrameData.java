package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.tango.measure.ar.ArFrame;

/**
 * Stores the data associated with an AR update: the current frame and a state.
 */
@AutoValue
public abstract class FrameData<S> {
    public static <S> FrameData<S> create(ArFrame frame, S state) {
        // A null frame or state throws NullPointerException here, at creation.
        return new AutoValue_FrameData<>(frame, state);
    }

    public abstract ArFrame getFrame();
    public abstract S getState();
}
