// Stand-in for the Unity LevelPlay SDK type com.unity3d.mediation.LevelPlayInitRequest (SDK not rebuilt).
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
