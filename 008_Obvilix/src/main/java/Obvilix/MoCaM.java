/*
 * Provides a control panel whose buttons move or turn a MoveCam and then tell the world to redraw.
 * Each button carries one of twelve ids; callback picks the step size from the Delta slider for
 * translations or the Winkel slider for rotations, and changeView turns the id into an axis and a
 * sign for the camera. reset must run before any button is pressed, because it creates the camera
 * that changeView uses and stores the world it notifies. Each later reset replaces the camera, so
 * earlier movements are dropped.
 */
package Obvilix;

import Controls.CB;
import Controls.Ctrl;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.Regler;
import Controls.Schild;

public class MoCaM extends AbCaM implements CB, Ctrl {

	/**
	 * Button ids sent back through callback: T means translate and R rotate, the middle letter
	 * names the U, V or N axis, and a final P gives a positive step and M a negative one in
	 * changeView.
	 */
	private	static final	int	TUP		= 1;
	private	static final	int	TUM		= 2;
	private	static final	int	TVP		= 3;
	private	static final	int	TVM		= 4;
	private	static final	int	TNP		= 5;
	private	static final	int	TNM		= 6;
	private	static final	int	RUP		= 7;
	private	static final	int	RUM		= 8;
	private	static final	int	RVP		= 9;
	private	static final	int	RVM		= 10;
	private	static final	int	RNP		= 11;
	private	static final	int	RNM		= 12;
	
	/**
	 * Scales the Delta slider value to a translation distance, e.g. 5 becomes 0.05.
	 */
	private	static final	double	DELTA	= 0.01;				// 1 %
	/**
	 * Turns the Winkel slider value from degrees into radians, e.g. 3 becomes about 0.0524.
	 */
	private	static final	double	GRAD	= Math.PI/180.0;	// 1 Degree
	private MoveCam cam;
 	private Regler delta, winkel;

  	public MoCaM(String name) {
  		super(name,HORZ,RAND);
      	CtrlPanel	tPanel, rPanel, tuPanel, tvPanel, tnPanel, rvPanel, ruPanel, rnPanel;
// Translations- und Rotationsknoepfe
	   tPanel	=	new	CtrlPanel("T-Knoepfe",VERT,RAND);
	   rPanel	=	new	CtrlPanel("R-Knoepfe",VERT,RAND);
	  tuPanel	=	new	CtrlPanel("TU-Knoepfe",HORZ,NONE);
	  tvPanel	=	new	CtrlPanel("TV-Knoepfe",HORZ,NONE);
	  tnPanel	=	new	CtrlPanel("TN-Knoepfe",HORZ,NONE);
	  rvPanel	=	new	CtrlPanel("RV-Knoepfe",HORZ,NONE);
	  ruPanel	=	new	CtrlPanel("RU-Knoepfe",HORZ,NONE);
	  rnPanel	=	new	CtrlPanel("RN-Knoepfe",HORZ,NONE);
	  // Each row puts the negative button first, except the N translation and the V and N rotation
	  // rows, where the first button sends the positive id.
	  tuPanel.addItem(new Knopf("<",this,TUM)); tuPanel.addLast(new Knopf(">",this,TUP));
	  tvPanel.addItem(new Knopf("v",this,TVM)); tvPanel.addLast(new Knopf("^",this,TVP));
	  tnPanel.addItem(new Knopf("o",this,TNP)); tnPanel.addLast(new Knopf("x",this,TNM));
	  rvPanel.addItem(new Knopf("<",this,RVP)); rvPanel.addLast(new Knopf(">",this,RVM));
	  ruPanel.addItem(new Knopf("v",this,RUM)); ruPanel.addLast(new Knopf("^",this,RUP));
	  rnPanel.addItem(new Knopf("\\",this,RNP)); rnPanel.addLast(new Knopf("/",this,RNM));
	  tPanel.addItem(new Schild("tlabel","Translation",false));
	  tPanel.addItem(tuPanel);
	  tPanel.addItem(tvPanel);
	  tPanel.addItem(tnPanel);
	  tPanel.addLast(delta = new Regler("Delta",HORZ,0,100,5,null,0,false));
	  rPanel.addItem(new Schild("rlabel","Rotation",false));
	  rPanel.addItem(rvPanel);
	  rPanel.addItem(ruPanel);
	  rPanel.addItem(rnPanel);
	  rPanel.addLast(winkel = new Regler("Winkel",HORZ,0,180,3,null,0,false));
	  addItem(tPanel);
	  addLast(rPanel);
  }
  
   public Kamera reset(Welt w,double format) {
      super.welt = w;
      super.format = format;
      cam = new MoveCam(format,90.0,4.0);
      return cam;
    }
      
  /**
   * Unknown ids are only logged, so the camera is not moved and the world is not redrawn.
   */
  public void	callback(int id, Object Q, Object R) {
  	switch(id) {
   	  case MoCaM.TUP:
      case MoCaM.TUM:
      case MoCaM.TVP:
      case MoCaM.TVM:
      case MoCaM.TNP:
      case MoCaM.TNM:
      	changeView(id,delta.getValue() * DELTA); break;
   	  case MoCaM.RUP:
      case MoCaM.RUM:
      case MoCaM.RVP:
      case MoCaM.RVM:
      case MoCaM.RNP:
      case MoCaM.RNM:
      	changeView(id,winkel.getValue() * GRAD); break;
		 default: System.err.println("Error in MoCaM::callback - Wrong ID: "+id); 
	}
  }
  
  /**
   * welt.viewChanged runs after every case, including the default one, so the scene is redrawn
   * even when the id was not recognized.
   */
  private void changeView(int how, double value) {
    switch (how) { 
	         case	MoCaM.TUP: cam.translate(MoveCam.DIR_U,value);  break;
	         case	MoCaM.TUM: cam.translate(MoveCam.DIR_U,-value);  break;
	         case	MoCaM.TVP: cam.translate(MoveCam.DIR_V,value); break;
	         case	MoCaM.TVM: cam.translate(MoveCam.DIR_V,-value); break;
	         case	MoCaM.TNP: cam.translate(MoveCam.DIR_N,value); break;
	         case	MoCaM.TNM: cam.translate(MoveCam.DIR_N,-value); break;
	         case	MoCaM.RUP: cam.rotate(MoveCam.DIR_U,value);   break;
	         case	MoCaM.RUM: cam.rotate(MoveCam.DIR_U,-value);  break;
	         case	MoCaM.RVP: cam.rotate(MoveCam.DIR_V,value);  break;
	         case	MoCaM.RVM: cam.rotate(MoveCam.DIR_V,-value); break;
	         case	MoCaM.RNP: cam.rotate(MoveCam.DIR_N,value);  break;
	         case	MoCaM.RNM: cam.rotate(MoveCam.DIR_N,-value); break;
        	default: System.err.println("Error in MoCaM::changeView - Wrong Operation: "+how); 
        }
        welt.viewChanged();
  }

}
