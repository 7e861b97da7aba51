/*
 * Approximates a unit sphere: a north pole at z = 1, 2·nHeight+1 rings of nLength points, and a
 * south pole, each normal equal to its position. Faces come in three passes over that numbering: a
 * triangle fan at the north pole, four-corner faces between adjacent rings, and a fan at the south
 * pole.
 */
package Obvilix;

public class Kugel extends Rundkoerper
   // Konstruktion der Liste der Ecken und Dreieckflächen
   // Kugelkoordinaten:
   // r = sqrt(x^2 + y^2 + z^2)
   // Phi ist der Winkel in der x-y-Ebene:    cos Phi = x/sqrt(x^2+y^2)
   // Theta ist der Winkel zur z-Achse:       cos Theta = z/sqrt(x^2+y^2+z^2)
{
   public Kugel(int nLength, int nHeight, Matrix MC_WC, LichtParams lParams) {
      super(MC_WC, lParams);
      int i, k;
      Knoten[]  kSeitePunkt = new Knoten[3];
      Vektor[]  vSeitevektor= new Vektor[3];
      Knoten[]  vyPoint     = new Knoten[4];
      Vektor[]  vyVector    = new Vektor[4];

      // Fewer than four meridian steps become 4 and a negative ring count 0, so nHeight 0 still
      // yields one equator ring.
      nLength = Math.max(4, nLength);      // mindestens 4
      nHeight = Math.max(0, nHeight);

      // Winkelschritte:
      double  dPhi   = 2.0*Math.PI/nLength;           // 0 <= Phi   <= 2*pi
      // A quarter turn divided by nHeight+1, so the rings stop one step short of each pole:
      // nHeight 1 puts rings at 45°, 90° and 135°.
      double  dTheta = 0.5*Math.PI/(nHeight+1.0);     // 0 <= Theta <= pi

      // (2*nHeight+1)*nLength + 2 Punkte
      // 2*nLength*(nHeight+1) Flaechen
      int     nPunkte    = (2*nHeight+1)*nLength + 2;
      // Example nLength 8, nHeight 1: 3 rings of 8 plus 2 poles give 26 points, and 8 + 16 + 8 =
      // 32 faces.
      int     nFlaechen  = 2*nLength*(nHeight+1);

      // --- Ecken und ihre (senkrechten) Normalenvektoren ---
      vertices  = new Knoten[nPunkte];
      normals= new Vektor[nPunkte];
      i = 0;
      // Pol: Theta=0
      vertices[i++] = new Knoten(0.0, 0.0, 1.0);
      // Theta: pi/(2*(nHeight+1)),  2*pi/(2*(nHeight+1)), ..., (2*nHeight+1) * pi/(2*(nHeight+1))
      for (int m=1; m<= 2*nHeight+1; m++)
      {
         double  dTh = m*dTheta;
         for (int n=0; n<nLength; n++)
         {
            double  dPh = n*dPhi;
            vertices[i++] = new Knoten(Math.sin(dTh)*Math.cos(dPh),
                                       Math.sin(dTh)*Math.sin(dPh),
                                       Math.cos(dTh));
         }
      }
      // Pol: Theta = pi
      vertices[i] = new Knoten(0.0, 0.0, -1.0);

      for (i=0; i<nPunkte; i++)
         normals[i] = new Vektor(vertices[i].MC);

      // --- Bildung der Dreiecksflaechen ---
      faces = new Rundflaeche[nFlaechen];

      // --- 1. Zeile: Pol(1) mit Grunddreiecken
      int     nFl  = 0;
      // Ring 1 holds indices 1..nLength; the modulo closes the fan, so with nLength 8 the last
      // face is (0, 8, 1).
      for (i=0; i<nLength; i++)
      {
         kSeitePunkt[0] = vertices[0];
         kSeitePunkt[1] = vertices[(i%nLength)+1];
         kSeitePunkt[2] = vertices[((i+1)%nLength)+1];
         vSeitevektor[0] = normals[0];
         vSeitevektor[1] = normals[(i%nLength)+1];
         vSeitevektor[2] = normals[((i+1)%nLength)+1];
         faces[nFl++] = new Rundflaeche(kSeitePunkt, vSeitevektor);
      }

      // --- Mittelzeilen (vierpunktig) ---
      k = 1;   // erste Ecke der ersten Breitenzeile
      // k walks the ring vertices in index order; each pass of m links one ring to the next, which
      // starts nLength indices further on.
      for (int m=1; m<=2*nHeight; m++)
      {
         for (int n=0; n<nLength-1; n++)
         {
            vyPoint[0] = vertices[k];    // aussen
            vyPoint[1] = vertices[k+nLength];
            vyPoint[2] = vertices[k+nLength+1];
            vyPoint[3] = vertices[k+1];
            vyVector[0] = normals[k];    // aussen
            vyVector[1] = normals[k+nLength];
            vyVector[2] = normals[k+nLength+1];
            vyVector[3] = normals[k+1];
            faces[nFl++] = new Rundflaeche(vyPoint, vyVector);
            k++;
         }
         // letztes Element einer Breitenzeile
         vyPoint[0] = vertices[k];              // aussen
         // Closing face of a ring: k+1 is already the first vertex of the next ring, so
         // k+1-nLength is the first of this ring; with nLength 8 and k 8 the corners are 8, 16, 9,
         // 1.
         vyPoint[1] = vertices[k+nLength];
         vyPoint[2] = vertices[k+1];            // innen
         vyPoint[3] = vertices[k+1-nLength];

         vyVector[0] = normals[k];
         vyVector[1] = normals[k+nLength];
         vyVector[2] = normals[k+1];
         vyVector[3] = normals[k+1-nLength];

         faces[nFl++] = new Rundflaeche(vyPoint, vyVector);
         k++; // naechste Breitenzeile
      }

      // --- Suedhalbkugel um Pol(2)
      kSeitePunkt[0] = vertices[nPunkte-1-nLength];
      // nPunkte-1-nLength is the first vertex of the last ring, where k stopped after the middle
      // rows.
      kSeitePunkt[1] = vertices[nPunkte-1];
      vSeitevektor[0] = normals[nPunkte-1-nLength];
      vSeitevektor[1] = normals[nPunkte-1];
      for (i=0; i<nLength; i++)
      {
         kSeitePunkt[2] = vertices[nPunkte-1-nLength+((i+1)%nLength)];
         vSeitevektor[2] = normals[nPunkte-1-nLength+((i+1)%nLength)];
         faces[nFl++] = new Rundflaeche(kSeitePunkt, vSeitevektor);
         // Each triangle's third corner becomes the next one's first, so the fan steps round the
         // last ring and wraps to its first vertex.
         kSeitePunkt[0] = kSeitePunkt[2];
         vSeitevektor[0] = vSeitevektor[2];
      }
   }

   public Kugel(int nBreite, Matrix MC_WC, LichtParams lParams) {
      // nBreite 16 gives nHeight 3 and dPhi = dTheta = π/8; nBreite below 8 gives 0 or -1, clamped
      // to 0.
      this(nBreite, nBreite/4-1, MC_WC, lParams);
   }


   public Kugel(int nBreite, int nHoehe, Matrix MC_WC)
   {
      this(nBreite, nHoehe, MC_WC, null);
   }

   public Kugel(int nBreite, Matrix MC_WC)
   {
      this(nBreite, MC_WC, null);
   }

   public Kugel(int nBreite, int nHoehe)
   {
      this(nBreite, nHoehe, null);
   }

   public Kugel(int nBreite)
   {
      this(nBreite, null);
   }
}
