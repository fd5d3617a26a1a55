/*
 * Builds a fixed set of hidden radio buttons inside one RadioGroup. Callers fetch the buttons to
 * label and show the ones they need, and read the answer from the group.
 */
package com.fenbetia.vc.weight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of a quiz question: a RadioGroup of BUTTONS radio buttons, each with its own id and
 * hidden until the caller shows one per option.
 */
public class QuestionRadioGroupView extends LinearLayout {
    /** The most options a question may have. */
    public static final int BUTTONS = 6;
    private final RadioGroup radioGroup;
    private final List<RadioButton> radioButtons = new ArrayList<>();

    public QuestionRadioGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        radioGroup = new RadioGroup(context);
        for (int i = 0; i < BUTTONS; i++) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks the checked button by its id, so each button needs its own id for
            // a check on one to clear the others.
            button.setId(View.generateViewId());
            button.setVisibility(View.GONE);
            radioGroup.addView(button);
            radioButtons.add(button);
        }
        addView(radioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the field itself, in the order the buttons were added to the group.
     */
    public List<RadioButton> getRadioButtons() {
        return radioButtons;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
