package stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's IR emitter, a device: a Robolectric shadow of ConsumerIrManager,
 * registered in robolectric.properties. Android's own asks the device for its IR service, which
 * Robolectric has not; this one has an emitter and keeps the frequency and pattern it was sent.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public int frequency;
    public int[] pattern;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Fixed at true, where Android's answers false on devices without an IR emitter.
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        this.frequency = carrierFrequency;
        this.pattern = pattern;
    }
}
