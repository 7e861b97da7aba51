/*
 * Builds the viewing pipeline as three 4x4 matrices: world to view reference, view reference to
 * normalized projection, and normalized to device coordinates. The subclass then draws with them.
 * Points are row vectors multiplied from the left, so translations sit in row 3 and products apply
 * left to right. showScene must compute WC_VRC before viewMapping, which reads that field, and it
 * renders between device.clear and device.flush. Both faceVisible tests read MC_NPC_IT, which a
 * subclass must fill before calling them.
 */
package Obvilix;

public abstract class ViewPipe {
    
    protected Scene scene;
    protected Kamera kamera;
    protected Device device;
    
    protected Matrix WC_VRC;   
    protected Matrix VRC_NPC;   
    protected Matrix NPC_DC;

    /**
     * Null until a subclass assigns it; both faceVisible methods read it.
     */
    protected Matrix MC_NPC_IT;  // normale transformieren

    public ViewPipe(Scene scene, Kamera kamera, Device device) {
        this.scene = scene;
        this.kamera = kamera;
        this.device = device;
    }

    public void showScene() {
        // Must come first, because viewMapping reads the WC_VRC field this assigns.
        WC_VRC = viewOrientation(kamera.vrp, kamera.vup, 
                                 kamera.vpn, kamera.vru);
        VRC_NPC = viewMapping(kamera.prp, kamera.vpd, kamera.fpd, kamera.bpd,
                              kamera.xMin, kamera.xMax, kamera.yMin, kamera.yMax);
        NPC_DC = deviceMapping(0, device.width, 0, device.height);
        device.clear();
        renderScene();
        device.flush();
    }

    private Matrix viewOrientation(Punkt vrp, Vektor vup, Vektor vpn, Vektor vru) {
        Matrix WC_VRC = new Matrix();            // Ausgabeargument                    
                        
        // The rows hold the view axes and origin in world coordinates, so this matrix maps view to
        // world; its inverse maps world to view.
        WC_VRC.fillRow(0, vru);
        WC_VRC.fillRow(1, vup);
        WC_VRC.fillRow(2, vpn);
        WC_VRC.fillRow(3, vrp);

        return LA4.invert(WC_VRC);
    }

    private Matrix viewMapping(Punkt prp, 
                               double vpd, double fpd, double bpd,
                               double xMin, double xMax,
                               double yMin, double yMax) {
        
        // T1 und S
        Punkt prp_VRC = LA4.mult(prp, WC_VRC);
        // Moves the projection reference point to the origin.
        Matrix T1 = TR4.translate(-prp_VRC.x, -prp_VRC.y, -prp_VRC.z);
        Matrix U = new Matrix(1.0);
        U.val[2][2] = -1;     // z zuruecksetzen, wegen neuer z-Achsorientierung
        
        Matrix VRC_NPCx = LA4.mult(T1, U);  // VRC_NPCx unterscheidet sich von VRC_NPC durch die z-Zurueckspiegelung

        // MPP_NPC und N_MPP
        double dp = vpd;
        double sny = vpd - fpd;  // neg Vektor zum vorderen Clipping
        double sfy = vpd - bpd;  // neg Vektor zum hinteren Clipping
        double dx = xMax - xMin;
        double dy = yMax - yMin;
         
        Matrix N_MPP = new Matrix();

        // For a point on the window plane z = dp, after the divide by w = z, xMin maps to 0 and
        // xMax to 1. E.g. xMin -1, xMax 1: dx 2, offset 0.5, so x = -1 gives -0.5 + 0.5 = 0. Equal
        // bounds divide by zero.
        N_MPP.val[0][0] = dp / dx;
        N_MPP.val[1][1] = dp / dy;
        N_MPP.val[2][0] = (1 - (xMin + xMax) / dx) / 2;
        N_MPP.val[2][1] =  (1 - (yMin + yMax) / dy) / 2;
        // Depth after the divide is A + B/z with A here and B in row 3, giving 0 at z = sny and 1
        // at z = sfy. E.g. sny 0.5, sfy -2: A 0.8, B -0.4, and 0.8 - 0.4/0.5 = 0.
        N_MPP.val[2][2] = sfy / (sfy - sny);
        // Copies z into w, which makes the mapping perspective.
        N_MPP.val[2][3] = 1;
        N_MPP.val[3][2] = -sfy * sny / (sfy - sny);

        Matrix T2 = TR4.translate(0, 0, -1);

        // Net order: translate, mirror z, perspective, shift z by -1, mirror z back.
        VRC_NPCx = LA4.mult(VRC_NPCx, N_MPP);
        VRC_NPCx = LA4.mult(VRC_NPCx, T2);
        VRC_NPCx = LA4.mult(VRC_NPCx, U);

        return VRC_NPCx;
    }

    private Matrix deviceMapping(double xmin, double xmax, double ymin, double ymax) {
        Matrix Sx = new Matrix(1.0);
        // Stretches NPC 0..1 to the device and negates y with an offset of ymax, so NPC y 0 lands
        // on ymax. E.g. 800x600: NPC (0.25, 0.5) becomes (200, 300).
        Sx.val[0][0] = xmax - xmin;
        Sx.val[1][1] = ymin - ymax;         // invert y
        Sx.val[3][0] = xmin;
        Sx.val[3][1] = ymax;

        return Sx;
    }

    /** 
     *  Verdeckt-Test fuer ein Polygon: Bestimme, ob die Flaeche sichtbar ist 
     * */
    protected boolean faceVisible(Punkt p, Vektor normal) {
        // Plane constant: the face lies in normal·x = d in model coordinates.
        double d = LA4.scalar(new Vektor(p), normal);

        Matrix m = MC_NPC_IT;
        // Takes the z coefficient of the plane (n, -d) after transforming it by MC_NPC_IT; a
        // positive value counts as visible.
        double VN = normal.x * m.val[0][2] + normal.y * m.val[1][2] + normal.z * m.val[2][2];
        VN -= d * m.val[3][2];
        return (VN > 0.0);
    }
    
    /** Verdeckt-Test fuer eine Rundflaeche: Bestimme, ob die Flaeche sichtbar ist.
     *  Prueft die Normalen aller Knoten der Flaeche.
     */
    protected boolean faceVisible(Rundflaeche cp) {
        // A face with no nodes is reported hidden.
        for (int i = 0; i < cp.nodes.length; i++) {
            Vektor normal = cp.normals[i];
            double d = LA4.scalar(new Vektor(cp.nodes[i].MC), normal);
    
            Matrix m = MC_NPC_IT;
            double VN = normal.x * m.val[0][2] + normal.y * m.val[1][2] + normal.z * m.val[2][2];
            VN -= d * m.val[3][2];
            if (VN > 0.0) {
                return true;    // sobald ein Punkt der Kurve sichtbar ist, ist die Kurve sichtbar
            }
        }
    
        return false;
    }

    /** Render the scene.
     */
    protected abstract void renderScene();
}
