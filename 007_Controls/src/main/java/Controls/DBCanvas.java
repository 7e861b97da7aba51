/*
 * Provides a double-buffered drawing canvas. The off-screen image and its Graphics are created on
 * the first paint, because createImage needs a displayable component, and the callback fires once
 * at that point so the owner can draw the initial content. Drawing goes to getGBuffer and appears
 * through showBuffer or the next paint.
 */
package Controls;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;

class DBCanvas extends Canvas {
  private CB cb;
  private int id, sizeX, sizeY;
  private boolean first;
  private Image im;
  private Graphics g;

  DBCanvas(CB cb, int id, int sizeX, int sizeY) {
    first=true;
    this.cb=cb;
    this.id=id;
    this.sizeX=sizeX;
    this.sizeY=sizeY;
    setSize(sizeX,sizeY);
  }

  public void paint(Graphics g1) {
    if (first) {
      im = createImage(sizeX,sizeY);
      g = im.getGraphics();
      if (cb!=null) cb.callback(id,this,null);
      first=false;
    }
    g1.drawImage(im, 0, 0, null);
  }

  /**
   * Returns null until the first paint has created the buffer.
   */
  Graphics getGBuffer() {
    return g;
  }

  void showBuffer() {
    getGraphics().drawImage(im, 0, 0, null);
  }

  void reset(int sx, int sy, Color fg, Color bg) {
    sizeX=sx;
    sizeY=sy;
    setSize(sizeX,sizeY);
    setForeground(fg);
    setBackground(bg);
    // A fresh image is created, so the previous buffer content is discarded.
    im=createImage(sizeX,sizeY);
    g=im.getGraphics();
    showBuffer();
  }

  public PixelGrabber getPixelGrabber(int x, int y, int w, int h,
				      int[] pixel_1d) {
    // The scan width is w, so pixel_1d must hold w*h ints, filled row by row from offset 0.
    return new PixelGrabber(im, x, y, w, h, pixel_1d, 0, w);
  }
}
