// Stand-in for BGABanner's BGALocalImageSize (cn.bingoogolapple.bgabanner): the size bounds used
// when local guide images are decoded.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
