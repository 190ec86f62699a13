// Stand-in for Material's state-list animator; b is the animator running now.
package com.google.android.material.internal;

import android.animation.Animator;

public class E_2 {
    public Animator b;
}
