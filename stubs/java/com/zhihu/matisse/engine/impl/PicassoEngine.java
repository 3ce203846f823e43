// Stand-in for Matisse (com.zhihu.matisse), which is not served: the image loader
// of the library's own grid, which the system picker replaces.
package com.zhihu.matisse.engine.impl;

public class PicassoEngine {
}
