// Stand-in for the B4A Core library's ImageView (anywheresoftware.b4a.objects.ImageViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    /** The image, or else the bitmap a Canvas drew on the view's background. */
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        if (!(d instanceof BitmapDrawable))
            d = getObject().getBackground();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
    }

    /** FILL stretches, CENTER centres unscaled, LEFT/TOP anchor at the start; other values fit centred. */
    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if (gravity == Gravity.FILL)
            t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER)
            t = ImageView.ScaleType.CENTER;
        else if (gravity == Gravity.LEFT || gravity == Gravity.TOP || gravity == (Gravity.LEFT | Gravity.TOP))
            t = ImageView.ScaleType.FIT_START;
        else
            t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }
}
