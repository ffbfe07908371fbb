// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served).
package com.rd.draw.data;

public enum Orientation { HORIZONTAL, VERTICAL }
