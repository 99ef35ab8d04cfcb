/*
 * Dialog button listener whose click does nothing. It only keeps the MsgItemClickListener that
 * created it.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  CancelClickListener(MsgItemClickListener msgItemClickListener)
  {
    outer = msgItemClickListener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }

  final MsgItemClickListener outer;
}
