/*
 * Holds a title row and sets its text on bind.
 */
package app.goods.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityTitleItemBinding;

public class TextHolder extends RecyclerView.ViewHolder {

    public ActivityTitleItemBinding binding;

    public TextHolder(ActivityTitleItemBinding activityTitleBinding) {
        super(activityTitleBinding.getRoot());
        binding = activityTitleBinding;
    }

    public void bindText(String text) {
        // A null text keeps the text a reused view already showed.
        if (text == null) {
            return;
        }
        binding.txtActivityTitle.setText(text);
    }
}
