/*
 * Pairs an AR frame with a state of any type S, and both are required. Equality, hashing and the
 * string form use both fields, and equals accepts any FrameData whatever its type argument.
 */
package com.google.tango.measure.state;

import com.google.tango.measure.ar.ArFrame;

final class AutoValue_FrameData<S> extends FrameData<S> {
    private final ArFrame frame;
    private final S state;

    AutoValue_FrameData(ArFrame frame, S state) {
        // Both fields are checked at construction, so the getters never return null.
        if (frame == null) {
            throw new NullPointerException("Null frame");
        }
        this.frame = frame;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
    }

    @Override
    public ArFrame getFrame() {
        return frame;
    }

    @Override
    public S getState() {
        return state;
    }

    @Override
    public String toString() {
        String frameString = String.valueOf(frame);
        String stateString = String.valueOf(state);
        // 25 is the length of the fixed text: "FrameData{frame=" (16) plus ", state=" (8) plus "}"
        // (1).
        int capacity = String.valueOf(frameString).length() + 25 + String.valueOf(stateString).length();
        return new StringBuilder(capacity).append("FrameData{frame=").append(frameString).append(", state=").append(stateString).append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FrameData) {
            // The cast is unchecked, so whether two frame data objects with different state types
            // match depends on the state's own equals.
            FrameData<?> that = (FrameData) o;
            return this.frame.equals(that.getFrame())
                    && this.state.equals(that.getState());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with a multiply by 1000003 and an XOR, in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= this.frame.hashCode();
        h *= 1000003;
        h ^= this.state.hashCode();
        return h;
    }
}
