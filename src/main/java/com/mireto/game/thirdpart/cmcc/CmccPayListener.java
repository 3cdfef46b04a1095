/*
 * Callback that receives a purchase outcome together with the index that was paid for.
 */
package com.mireto.game.thirdpart.cmcc;

public interface CmccPayListener
{
  void onPayFinish(boolean result, int payIndex);
}
