/*
 * Provides an abstract AWT Panel base for the controls. It stores a name, a border mode and box
 * colours, lays out children with GridBagLayout, and draws the chosen border over the painted
 * children. Subclasses add their parts through the addBag overloads, which fill in defaults and
 * pass on to the fullest one. chgBoxColors recolours the box with the same null-to-default rule
 * the constructor uses.
 */
package Controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

abstract public class CtrlBox extends Panel implements Ctrl {
  private String name;

  private Color box_fg, box_bg;
  private int rand, xpad;

  public CtrlBox(String name, int rand, Color box_fg, Color box_bg) {
    this.name = name;
    this.rand = rand;
    // With a NAME border, every added component's top inset grows by 10 pixels, which leaves room
    // for the name drawn at baseline y=10.
    xpad = (rand==NAME)?(10):(0);
    this.box_fg = (box_fg==null)?(Ctrl.FG):(box_fg);
    this.box_bg = (box_bg==null)?(Ctrl.BG):(box_bg);
    setForeground(this.box_fg);
    setBackground(this.box_bg);
    setLayout(new GridBagLayout());
  }

  public void paint (Graphics g) {
    // Children are painted first, so the border and name end up drawn on top of them.
    super.paint(g);
    
    Rectangle b = getBounds();
    Color oldc = g.getColor();
    
    g.setColor(box_fg);
    switch (rand) {
    case NONE:
      break;
    case RAND:
      // Using width-1 and height-1 keeps the right and bottom edges inside the panel.
      g.draw3DRect(0,0,b.width-1,b.height-1,true);
      break;
    case NAME:
      g.draw3DRect(0,0,b.width-1,b.height-1,true);
      g.drawString(name,PAD,10);
      break;
    default:
      // An unknown mode is only logged, and no border is drawn.
      System.err.println("CtrlBox-Error: wrong rand-label: "+rand);
    }
    g.setColor(oldc);
  }

  /**
   * Overrides Component.getName with the label passed to the constructor; CtrlPanel.getItem
   * matches children by this value.
   */
  public String getName() {
    return name;
  }

  protected void chgBoxColors(Color box_fg, Color box_bg) {
    this.box_fg = (box_fg==null)?(Ctrl.FG):(box_fg);
    this.box_bg = (box_bg==null)?(Ctrl.BG):(box_bg);
    setForeground(this.box_fg);
    setBackground(this.box_bg);
  }

  protected void addBag(Component c, int col, int row, int colsize, int rowsize,
		     int align, int fill, double xw, double yw,
		     int oben, int unten, int links, int rechts) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx=col;
    gbc.gridy=row;
    gbc.gridwidth=colsize;
    gbc.gridheight=rowsize;
    gbc.anchor=align;
    gbc.fill=fill;
    gbc.weightx=xw;
    gbc.weighty=yw;
    // Insets take the order top, left, bottom, right, so the parameters are reordered here and
    // xpad is added on top. For example, a NAME box with oben=5 gets a top inset of 15.
    gbc.insets=new Insets(oben+xpad,links,unten,rechts);
    ((GridBagLayout)getLayout()).setConstraints(c,gbc);
    add(c);
  }

  protected void addBag(Component c, int col, int row, int colsize, int rowsize,
		     int align, int oben, int unten, int links, int rechts) {
    // With no fill and zero weights, the component keeps its preferred size and gets no extra
    // space.
    addBag(c,col,row,colsize,rowsize,align,GridBagConstraints.NONE,0.0,0.0,oben,unten,links,rechts);
  }

  protected void addBag(Component c, int col, int row, int colsize, int rowsize, int align) {
    // Uses PAD on all four sides.
    addBag(c,col,row,colsize,rowsize,align,PAD,PAD,PAD,PAD);
  }

  protected void addBag(Component c, int col, int row, int colsize, int rowsize) {
    // Centres the component.
    addBag(c,col,row,colsize,rowsize,C);
  }
}
