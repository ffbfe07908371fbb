// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): the marker type of animation frames.
package com.rd.animation.data;

public interface Value {
}
