package Obvilix;

public class WireVP extends ViewPipe {

    public static final int BFC_NONE = 0;
    public static final int BFC_DOTS = 1;
    public static final int BFC_HIDE = 2;

    /** Create a new view pipeline.
     *
     * @param scene  Szene zur Darstellung
     * @param kamera Kameraparameter
     * @param device Ausgabegeraet
     */
    public WireVP(Scene scene, Kamera kamera, Device device) {
        super(scene, kamera, device);
    }

    // Angezeigte Seiten
    private int hideMode = BFC_NONE;

    public void setHideMode(int hideMode) {
        this.hideMode = hideMode;
    }

    /**
     * Draw the scene in wireframe representation.
     */
    protected void renderScene() {
        Matrix M, M1, M2, M3;

        M1 = LA4.mult(WC_VRC, VRC_NPC);
        M2 = LA4.mult(M1, NPC_DC);

        SceneItem actSI = scene.head;   // rendere alle Szeneobjekte
        while (actSI != null) {
            // calc view pipe matrix from world to device
            Koerper obj = actSI.object;

            M = LA4.mult(obj.MC_WC, scene.MC_WC);
            M3 = LA4.mult(M, M2);
            // MC_NPC_IT is only recomputed when culling is on; faceVisible is only called then, so
            // a stale value is never read.
            if (hideMode != BFC_NONE) {
                MC_NPC_IT = LA4.mult(M, M1);   // M: MC_WC
                MC_NPC_IT = LA4.invert(MC_NPC_IT);
                // Planes transform with the inverse transpose of the point matrix, which is what
                // faceVisible needs.
                MC_NPC_IT = LA4.transpose(MC_NPC_IT);
            }

            // update Koordinaten in WC und DC
            for (int i = 0; i < obj.vertices.length; i++) {
                // WC
                obj.vertices[i].WC = LA4.mult(obj.vertices[i].MC, M);
                // DC
                obj.vertices[i].DC = LA4.mult(obj.vertices[i].MC, M3);
            }

            // Typ 0: Polyeder, sonst Rundkoerper
            if (obj.typ == Koerper.POLYEDER) {
                renderPolyeder((Polyeder) obj);
            } else {
                renderRundkoerper((Rundkoerper) obj);
            }

            actSI = actSI.next;
        }

    }

    private void renderRundkoerper(Rundkoerper obj) {
        for (int j = 0; j < obj.faces.length; j++) {
            Rundflaeche cp = obj.faces[j];
            // Backface culling?
            if (hideMode != BFC_NONE) {
                cp.visible = faceVisible(cp);
            }

            int numNodes = cp.nodes.length;
            for (int k = 0; k < numNodes; k++) {
                Punkt p1 = cp.nodes[k].DC;
                // The modulo closes the outline from the last node back to the first.
                Punkt p2 = cp.nodes[(k + 1) % numNodes].DC;
                int style;
                if (hideMode == BFC_NONE ||         // nicht gebackfaceculled
                    cp.visible) {                   // oder sichtbar 
                    style = Device.GC_DRAW;
                } else if (hideMode == BFC_DOTS) {  // gebackfaceculled und Modus Gepunktet
                    style  = Device.GC_DOTS;
                } else {                            // Modus verdeckte ausblenden
                    style = Device.GC_NONE;
                }
                device.set_line((int) p1.x, (int) p1.y, (int) p2.x, (int) p2.y, style);
            }
        }
    }

    private void renderPolyeder(Polyeder obj) {
        for (int j = 0; j < obj.faces.length; j++) {
            // Reset each frame, otherwise the drawn check would see flags from the previous frame
            // and skip no edges.
            obj.faces[j].drawn = false;
        }

        for (int j = 0; j < obj.faces.length; j++) {
            Flaeche p = obj.faces[j];

             // backface culling?
            if (hideMode != BFC_NONE) {
                // Any vertex of the face lies on its plane; the first edge's start node is used.
                p.visible = faceVisible(p.edges[0].startKnoten.MC, p.normal);
            }

            for (int k = 0; k < p.edges.length; k++) {
                Halbkante e = p.edges[k];
                Punkt p1 = e.startKnoten.DC;
                Punkt p2 = e.endKnoten.DC;

                // Nur zeichnen, wenn die Nachbarflaeche schon gezeichnet ist
                Flaeche nachbar = e.leftNeighbor;
                // Each shared edge is drawn once, when the second of its two faces is processed;
                // the edge is visible if either face is. Every edge needs a non-null leftNeighbor.
                if (nachbar.drawn) { 
                    int style;
                    if (hideMode == BFC_NONE ||         // nicht gebackfaceculled
                        p.visible ||                    // oder sichtbar 
                        nachbar.visible) {              // oder Nachbar sichtbar
                        style = Device.GC_DRAW;
                    } else if (hideMode == BFC_DOTS) {  // gebackfaceculled und Modus Gepunktet
                        style  = Device.GC_DOTS;
                    } else    {                         // Modus verdeckte ausblenden
                        style = Device.GC_NONE;
                    }
                    device.set_line((int) p1.x, (int) p1.y, 
                                (int) p2.x, (int) p2.y, style);
                }
            }
            // Set after the loop, so a face never counts its own edges as drawn.
            p.drawn = true;
        }
    }
}
