// Stand-in for agraham's Dialogs library (anywheresoftware.b4a.agraham.dialogs.InputDialog): custom layout and date dialogs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {

    /**
     * An AlertDialog around a panel. ShowAsync returns the sender of its events: "dialog_ready"(PanelWrapper) once the
     * dialog shows, then "dialog_result"(Integer DialogResponse) when a button is pressed or the dialog is cancelled.
     */
    public static class CustomLayoutDialog {
        private int width = -1, height = -1;

        public void SetSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Object ShowAsync(final String title, final String positive, final String cancel, final String negative,
                final BA ba, final Bitmap icon, final boolean cancelable) {
            final Object sender = this;
            BA.handler.post(() -> {
                Activity act = BA.currentActivity(ba);
                BALayout panel = new BALayout(act);
                FrameLayout frame = new FrameLayout(act);
                frame.addView(panel, new FrameLayout.LayoutParams(width, height));
                final boolean[] done = {false};
                DialogInterface.OnClickListener click = (d, which) -> {
                    if (!done[0]) {
                        done[0] = true;
                        ba.raiseEventFromUI(sender, "dialog_result", which);
                    }
                };
                AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setView(frame).setCancelable(cancelable);
                if (icon != null)
                    b.setIcon(new BitmapDrawable(act.getResources(), icon));
                if (positive.length() > 0)
                    b.setPositiveButton(positive, click);
                if (cancel.length() > 0)
                    b.setNeutralButton(cancel, click);
                if (negative.length() > 0)
                    b.setNegativeButton(negative, click);
                b.setOnCancelListener(d -> click.onClick(d, DialogInterface.BUTTON_NEUTRAL));
                b.show();
                PanelWrapper pw = new PanelWrapper();
                pw.setObject(panel);
                ba.raiseEvent(sender, "dialog_ready", pw);
            });
            return sender;
        }
    }

    public static class DateDialog {
        private long dateTicks;

        public long getDateTicks() {
            return dateTicks;
        }

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        /** The library's modal (blocking) Show cannot run on this runtime's single UI thread. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            throw new UnsupportedOperationException("modal dialogs are not supported");
        }
    }
}
