package unnamed;

import android.content.DialogInterface;

/**
 * Cancel does nothing. The dialog closes by itself.
 */
final class CancelClickListener
  implements android.content.DialogInterface.OnClickListener
{
  CancelClickListener(MsgItemClickListener msgItemClickListener)
  {
    outer = msgItemClickListener;
  }

  public final void onClick(DialogInterface dialogInterface, int i)
  {
  }

  final MsgItemClickListener outer;
}
