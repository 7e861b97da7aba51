/*
 * Device on a MalFeld panel: init must run first, taking its buffer and screen graphics and
 * background colour; flush then displays the buffer.
 */
package Obvilix;

import Controls.MalFeld;

public class MFDev extends Device
{

   private MalFeld malFeld;

   public MFDev(int width, int height)
   {
      this.width = width;
      this.height = height;
   }

   @Override
   public void init(Object p)
   {
      malFeld = (MalFeld) p;
      g = malFeld.getGBuffer();
      G = malFeld.getGScreen();
      bgColor = malFeld.getFeldFarbe();
   }

   @Override
   public void flush()
   {
      malFeld.showBuffer();
   }

   @Override
   public void reset()
   {
   }
}
