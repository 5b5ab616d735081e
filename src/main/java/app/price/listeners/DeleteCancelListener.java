/*
 * Negative-button handler for the confirmation dialog that PriceEditListener opens from the delete
 * layout. Its empty onClick leaves the checked stocks untouched.
 */
package app.price.listeners;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final PriceEditListener owner;

    public void onClick(DialogInterface dialog, int which)
    {
    }

    DeleteCancelListener(PriceEditListener listener)
    {
        super();
        owner = listener;
    }
}
