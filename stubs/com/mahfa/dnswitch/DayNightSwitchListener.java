// Stand-in for DayNightSwitch (com.mahfa.dnswitch), which is not served here: a small working
// day/night toggle with the members the app calls (setIsNight, isNight, setListener).
package com.mahfa.dnswitch;

public interface DayNightSwitchListener {
    void onSwitch(boolean isNight);
}
