// Stand-in for the Unity LevelPlay SDK type com.unity3d.mediation.LevelPlayAdError (SDK not rebuilt).
package com.unity3d.mediation;

public class LevelPlayAdError {
}
