/*
 * A text view used as a toolbar item, labelled from its type code. setType stores the code and
 * sets the text for the four known codes; any other value is stored but leaves the current text
 * unchanged. The definition item always starts with the ultra-clear string resource, whatever
 * quality is actually playing.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.player.R;

public class ToolBarItemInfo extends AppCompatTextView {

    public static final int TYPE_LECTURE = 0;
    public static final int TYPE_CATALOG = 1;
    public static final int TYPE_EXTEND = 2;
    public static final int TYPE_DEFINITION = 3;

    /**
     * Assigning this public field directly skips the label update that setType performs.
     */
    public int type;

    public ToolBarItemInfo(Context context) {
        super(context);
    }

    public ToolBarItemInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBarItemInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        switch (type) {
            case TYPE_LECTURE:
                setText("看讲义");
                break;
            case TYPE_CATALOG:
                setText("选集");
                break;
            case TYPE_EXTEND:
                setText("延展");
                break;
            case TYPE_DEFINITION:
                setText(getResources().getString(R.string.definition_ultra_clear));
                break;
        }
    }
}
