/*
 * Holds a gesture handler state enum whose constants carry fixed integer codes, read through
 * getState: 0 begin, 1 active, 2 end and -1 undetermined.
 */
package com.lantatra.sdk.ui;

public class PLDEnum {

    public enum PLDGestureHandlerState{
        PLDGestureHandlerStateBegin(0),
        PLDGestureHandlerStateActive(1),
        PLDGestureHandlerStateEnd(2),
        PaladinGestureHandlerStateUndetermined(-1);

        private final int state;

        PLDGestureHandlerState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
