package app.ui.adapter;

/**
 * Marks the owner of the device-name list; DeviceClickListener casts it to SelectDeviceActivity.
 */
public interface DeviceNameClickListener {
}
