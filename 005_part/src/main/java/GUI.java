/*
 * Builds the control window: a MalFeld drawing area beside nested CtrlPanels holding a CaMBox,
 * four Radio groups and Knopf buttons. Each Radio, each Knopf and the MalFeld get the same Master
 * plus a Master.CB_* id, so Master.callback can tell their events apart by that id. Panels are
 * assembled from the innermost outward. Only then does setTargets hand Master the widgets it
 * drives later.
 */
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Radio;
import Controls.Schild;

import Obvilix.CaMBox;

public class GUI extends CtrlPanel {

  public GUI(String name, boolean forStandAlone) {
    super(name, HORZ, NONE);

    Master cont = new Master();
    // The first two sizes exceed Master.WIDTH and HEIGHT by 10 (430 against 420); CB_MAUS and
    // CB_INIT are the ids this area is given for Master.callback.
    MalFeld malFeld =
      new MalFeld("MalFeld", Master.WIDTH + 10, Master.HEIGHT + 10,
                  Master.WIDTH, Master.HEIGHT, cont, Master.CB_MAUS, Master.CB_INIT);
    CaMBox camBox = new CaMBox("CamMaster-Box");
    String[] BFC = {Master.BFC_NONE, Master.BFC_DOTS, Master.BFC_HIDE};
    String[] SHD = {Master.SHD_FLAT, Master.SHD_GOUR};
    Radio rBFC = new Radio("BFC", BFC, cont, Master.CB_BFC, false);
    Radio rSHD = new Radio("Shading", SHD, cont, Master.CB_SHD, false);
    // Scene and light labels come from World's own arrays, so the strings passed on to Master
    // match World's lookups in changeScene and changeLight.
    Radio rSzenen = new Radio("Szenen", World.SCENES, cont, Master.CB_SCENE, false);
    Radio rLichter = new Radio("Lichter", World.LIGHTS, cont, Master.CB_LIGHT, false);

    // Panels generieren
    CtrlPanel ctrlPanel = new CtrlPanel("Controls", HORZ, RAND);
    CtrlPanel panelLinks = new CtrlPanel("Left", VERT, NONE);
    CtrlPanel panelRechts = new CtrlPanel("Right", VERT, NONE);
    CtrlPanel rbPanel = new CtrlPanel("Radios",
                                  HORZ, NONE);
    CtrlPanel bfcPanel = new CtrlPanel("Hide", VERT, RAND);
    CtrlPanel shdPanel = new CtrlPanel("Shade", VERT, RAND);
    CtrlPanel szenen = new CtrlPanel("Szenen", VERT, RAND);
    CtrlPanel licht = new CtrlPanel("Lichter", VERT, RAND);
    CtrlPanel knoeppe = new CtrlPanel("Knoeppe",
                                      HORZ, NONE);

    // Panels zusammensetzen bottomUp
    bfcPanel.addItem(new Schild("hlabel", "BFC-Modus", false));
    bfcPanel.addLast(rBFC);
    shdPanel.addItem(new Schild("slabel", "Shade-Modus", false));
    shdPanel.addItem(rSHD);
    shdPanel.addLast(new Knopf("Shade", cont, Master.CB_SHADE));
    rbPanel.addItem(bfcPanel, N);
    rbPanel.addLast(shdPanel, N);
    panelLinks.addItem(camBox);
    panelLinks.addLast(rbPanel);
    szenen.addItem(new Schild("slabel", "Szene", false));
    szenen.addLast(rSzenen);
    licht.addItem(new Schild("llabel", "Beleuchtung", false));
    licht.addLast(rLichter);
    // Every panel built here takes exactly one addLast as its final add; in stand-alone mode Quit
    // follows Reset, so Reset goes in with addItem instead.
    if (forStandAlone)
      knoeppe.addItem(new Knopf("Reset", cont, Master.CB_RESET));
    else
      knoeppe.addLast(new Knopf("Reset", cont, Master.CB_RESET));
    if (forStandAlone)
      knoeppe.addLast(new Knopf("Quit", cont, Master.CB_QUIT));
    panelRechts.addItem(szenen);
    panelRechts.addItem(licht);
    panelRechts.addLast(knoeppe);
    ctrlPanel.addItem(panelLinks);
    ctrlPanel.addLast(panelRechts, N);

    // Panel komplett machen
    addItem(malFeld);
    addLast(ctrlPanel, N);

    // initialisieren
    cont.setTargets(camBox, malFeld, rBFC, rSHD, rSzenen, rLichter);
  }

}
