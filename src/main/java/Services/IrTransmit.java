/*
 * Forwards IR patterns to the ConsumerIrManager given at construction, at a fixed 38 kHz carrier.
 */
package Services;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.widget.Toast;

import net.dorvatix.tvremote2.R;

/**
 * Sends an infrared pattern through the phone's IR emitter.
 */
public class IrTransmit {
    private static final int FREQUENCY = 38000;
    private final ConsumerIrManager irManager;

    public IrTransmit(ConsumerIrManager irManager) {
        this.irManager = irManager;
    }

    /**
     * Sends the pattern (on and off times in microseconds) at 38 kHz. Without an IR emitter a
     * Toast says so.
     */
    public void transmit(int[] pattern, Context context) {
        // The null check runs first, so a missing IR service shows the Toast instead of throwing.
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(FREQUENCY, pattern);
        } else {
            Toast.makeText(context, R.string.no_ir_emitter, Toast.LENGTH_SHORT).show();
        }
    }
}
