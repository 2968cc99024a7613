/*
 * Shared Preset instances for the values two through six, created once when the interface is
 * initialized.
 */
package transition;

import preset.Preset;

public interface PresetConstants {

    Preset presetTwo = new Preset(2);

    Preset presetThree = new Preset(3);
    Preset presetFour = new Preset(4);
    Preset presetFive = new Preset(5);

    Preset presetSix = new Preset(6);
}
