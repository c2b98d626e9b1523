// Stand-in for Play Core's ReviewInfo: the token a review flow needs; carries nothing here.
package com.google.android.play.core.review;

public class ReviewInfo {
    public ReviewInfo() {
    }
}
