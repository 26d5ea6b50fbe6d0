// Stand-in for the bottom tab bar that HomeActivityBinding names (no served package has it): one
// tab (icon over title) per added item; a tap shows that item's fragment in the container through
// the hosting FragmentActivity's FragmentManager, creating it on first use.
package bottombar;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static class Item {
        final Class<? extends Fragment> fragmentClass;
        final String title;
        final int iconBefore;
        final int iconAfter;
        ImageView icon;
        TextView text;

        Item(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.iconBefore = iconBefore;
            this.iconAfter = iconAfter;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private int containerId;
    private int titleBeforeColor = Color.GRAY;
    private int titleAfterColor = Color.BLACK;
    private int titleSizeSp = 12;
    private int iconWidthDp = 24;
    private int iconHeightDp = 24;
    private int current = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /** Title colours ("#RRGGBB" or "#AARRGGBB") of an unselected and a selected tab. */
    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        titleBeforeColor = Color.parseColor(before);
        titleAfterColor = Color.parseColor(after);
        return this;
    }

    public BottomBar setTitleSize(int sp) {
        titleSizeSp = sp;
        return this;
    }

    public BottomBar setIconWidth(int dp) {
        iconWidthDp = dp;
        return this;
    }

    public BottomBar setIconHeight(int dp) {
        iconHeightDp = dp;
        return this;
    }

    /** iconBefore shows while the tab is unselected, iconAfter while selected. */
    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        items.add(new Item(fragmentClass, title, iconBefore, iconAfter));
        return this;
    }

    /** Lays out the tabs and selects the first. */
    public void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            item.icon = new ImageView(getContext());
            tab.addView(item.icon, new LayoutParams((int) (iconWidthDp * density), (int) (iconHeightDp * density)));
            item.text = new TextView(getContext());
            item.text.setText(item.title);
            item.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
            tab.addView(item.text);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        current = -1;
        if (!items.isEmpty()) select(0);
    }

    private void select(int index) {
        if (index == current) return;
        FragmentManager fm = activity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (current >= 0) {
            Fragment shown = fm.findFragmentByTag(tag(current));
            if (shown != null) transaction.hide(shown);
        }
        Fragment fragment = fm.findFragmentByTag(tag(index));
        if (fragment == null) {
            transaction.add(containerId, fm.getFragmentFactory().instantiate(getContext().getClassLoader(), items.get(index).fragmentClass.getName()), tag(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        current = index;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            item.icon.setImageResource(i == index ? item.iconAfter : item.iconBefore);
            item.text.setTextColor(i == index ? titleAfterColor : titleBeforeColor);
        }
    }

    private String tag(int index) {
        return "bottombar:" + index + ":" + items.get(index).fragmentClass.getName();
    }

    private FragmentActivity activity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
