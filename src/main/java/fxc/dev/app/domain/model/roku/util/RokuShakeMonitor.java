/*
 * Detects shakes from accelerometer readings and reports each one to the registered listener. The
 * constructor looks up the sensor service. resume registers this object for accelerometer events
 * and pause unregisters it. Between those calls, onSensorChanged keeps the last accepted sample,
 * its time, the last strong-movement time and a running count as shared state, and uses them to
 * decide when a shake has happened.
 */
package fxc.dev.app.domain.model.roku.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class RokuShakeMonitor
        implements SensorEventListener {
    private static final int FORCE_THRESHOLD = 350;
    private static final int TIME_THRESHOLD = 100;
    private static final int SHAKE_TIMEOUT = 500;
    private static final int SHAKE_DURATION = 1000;
    private static final int SHAKE_COUNT = 3;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private Context mContext;
    private OnShakeListener mShakeListener;

    /**
     * The values start at -1, so the first accepted sample is compared against a previous sum of
     * -3.
     */
    private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
    /**
     * This is zero until the first sample is accepted, so the first elapsed time is the whole
     * epoch time and the first diff comes out near zero.
     */
    private long mLastTime;
    private int mShakeCount = 0;
    private long mLastShake;
    private long mLastForce;

    public RokuShakeMonitor(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } else {
            throw new UnsupportedOperationException("Sensors not supported");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no operation
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        long currentTime = System.currentTimeMillis();
        // If more than 500 ms have passed since the last strong movement, the count resets, so the
        // three movements must come close together.
        if ((currentTime - mLastForce) > SHAKE_TIMEOUT) {
            mShakeCount = 0;
        }
        // Samples that arrive within 100 ms of the last accepted one are ignored and do not update
        // the stored values.
        if ((currentTime - mLastTime) > TIME_THRESHOLD) {
            // The sum of the three axes is compared, not each axis. The change is scaled as change
            // per millisecond times 10000; for example, a sum change of 7 over 150 ms gives about
            // 467, which is above 350.
            float diff = Math.abs(values[0] + values[1] + values[2] - mLastX - mLastY - mLastZ)
                    / (currentTime - mLastTime) * 10000;
            if (diff > FORCE_THRESHOLD) {
                // The third qualifying movement fires a shake only if more than a second has
                // passed since the previous shake. Otherwise the count keeps rising and the next
                // movement tries again.
                if ((++mShakeCount >= SHAKE_COUNT) && (currentTime - mLastShake > SHAKE_DURATION)) {
                    // register new shake
                    mLastShake = currentTime;
                    mShakeCount = 0;
                    if (mShakeListener != null) {
                        mShakeListener.onShake();
                    }
                }
                mLastForce = currentTime;
            }
            mLastTime = currentTime;
            mLastX = values[0];
            mLastY = values[1];
            mLastZ = values[2];
        }
    }

    public void pause() {
        mSensorManager.unregisterListener(this);
    }

    /**
     * Until this is called no events arrive, so the listener never fires.
     */
    public void resume() {
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setOnShakeListener(OnShakeListener mShakeListener) {
        this.mShakeListener = mShakeListener;
    }

    public interface OnShakeListener {
        void onShake();
    }
}
