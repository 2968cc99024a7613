package app.ui.adapter;

/**
 * Marks the owner of the brand-logo list; DeviceClickListener casts it to SelectDeviceActivity.
 */
public interface BrandClickListener {
}
