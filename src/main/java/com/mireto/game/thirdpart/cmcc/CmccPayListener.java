package com.mireto.game.thirdpart.cmcc;

/**
 * Receives true only on billing success, along with the pay index.
 */
public abstract interface CmccPayListener
{
  public abstract void onPayFinish(boolean paramBoolean, int paramInt);
}
