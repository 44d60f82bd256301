// Stand-in for the Unity LevelPlay SDK type com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener (SDK not rebuilt).
package com.unity3d.mediation.rewarded;

public class LevelPlayRewardedAdListener {
}
