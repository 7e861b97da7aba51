/*
 * Static 4x4 matrix and 3D vector arithmetic; the class cannot be instantiated. Matrices live in
 * val[row][col]. The Punkt product treats a point as row vector (x, y, z, 1), taking translation
 * from row 3 and the homogeneous weight from column 3, while the Vektor products use only the
 * upper-left 3x3 block. invert and the Punkt product call System.exit when their divisor falls
 * below EPSILON.
 */
package Obvilix;

public final class LA4
// Lineare Algebra :
// Matrixtransposition, Matrixinvertierung,
// Matrix - Matrix - Multiplikation,
// Matrix - Punkt - Multiplikation,
// Vektorbildung und -operationen
////////////////////////////////////////////////////////////////////
{
   private static final double EPSILON = 0.00001; // Fehlerkonstante

   private LA4()
   {
   }

   /*-------------------------------------------------------*\
    Baue neue Matrix mit transponierten Elementen
   \*-------------------------------------------------------*/
   public static Matrix transpose(Matrix M)
   {
      Matrix nM = new Matrix();

      for (int i = 0; i < 4; i++)
         for (int j = 0; j < 4; j++)
            nM.val[i][j] = M.val[j][i];

      return nM;
   }

   /*-------------------------------------------------------*\
    Invertiere Matrix
   \*-------------------------------------------------------*/
   public static Matrix invert(Matrix M)
   {
      Matrix MI = new Matrix();
      boolean YN = false;     // Hilfsvariable

      int m1,m2,m3;           // Indizes i+1, i+2, i+3 modulo 4

      for (int i=0; i<4; i++)
      {
         // Rows i+1, i+2, i+3 mod 4 in cyclic order are always an even reordering of the three
         // remaining rows, so the 3x3 expression below keeps the sign of the sorted minor.
         m1 = (i+1)&3;
         m2 = (i+2)&3;
         m3 = (i+3)&3;
         for (int j=0; j<4; j++)
         {
            int n1 = (j+1)&3;
            int n2 = (j+2)&3;
            int n3 = (j+3)&3;
            // Storing the cofactor of M[i][j] at [j][i] builds the transposed cofactor matrix, the
            // adjugate.
            MI.val[j][i] =    M.val[m1][n1] * (M.val[m2][n2]*M.val[m3][n3] - M.val[m2][n3]*M.val[m3][n2])
                            + M.val[m1][n2] * (M.val[m2][n3]*M.val[m3][n1] - M.val[m2][n1]*M.val[m3][n3])
                            + M.val[m1][n3] * (M.val[m2][n1]*M.val[m3][n2] - M.val[m2][n2]*M.val[m3][n1]);
            // YN flips after each column and once more per row, which negates exactly the entries
            // with i+j odd, the cofactor sign pattern.
            if (YN)
               MI.val[j][i] = -MI.val[j][i];
            YN = !YN;
         }
         YN = !YN;
      }

      // ---- Welche Determinante ? ----
      double  k = M.val[0][0]*MI.val[0][0];
      for (int i=1; i<4; i++)
         k = k + M.val[0][i]*MI.val[i][0];

      // ---- Matrix prüfen ----
      if (Math.abs(k) < EPSILON )    // Matrix M nicht invertierbar
      {
         System.out.println("A" + M);
         System.out.println("A_I" + MI);
         System.out.println("Matrix nicht invertierbar");
         System.exit(-1);
      }

      // ---- Multipikation mit 1/det(A) ----
      k = 1.0 / k;
      for (int j=0; j<4; j++)
         for (int i=0; i<4; i++)
            MI.val[i][j] = MI.val[i][j] * k;

      return(MI);
   }

   /*-------------------------------------------------------*\
    Matrix-Matrix Multiplikation
   \*-------------------------------------------------------*/
   public static Matrix mult(Matrix M1,  Matrix M2)
   {
      Matrix _RM = new Matrix();

      for (int i = 0; i < 4; i++)
         for (int j = 0; j < 4; j++)
            _RM.val[i][j]  =   M1.val[i][0] * M2.val[0][j]
                             + M1.val[i][1] * M2.val[1][j]
                             + M1.val[i][2] * M2.val[2][j]
                             + M1.val[i][3] * M2.val[3][j];
      return _RM;
   }

   /*-------------------------------------------------------*\
    Vektor-Matrix Multiplikation
   \*-------------------------------------------------------*/
   public static Vektor mult(Vektor vPkt, Matrix vMatrix )
   {
      Vektor      a = new Vektor();

      // Row vector times the 3x3 block; row 3 is never read, so directions are not moved by
      // translation.
      a.x=vPkt.x*vMatrix.val[0][0]+vPkt.y*vMatrix.val[1][0]+vPkt.z*vMatrix.val[2][0];
      a.y=vPkt.x*vMatrix.val[0][1]+vPkt.y*vMatrix.val[1][1]+vPkt.z*vMatrix.val[2][1];
      a.z=vPkt.x*vMatrix.val[0][2]+vPkt.y*vMatrix.val[1][2]+vPkt.z*vMatrix.val[2][2];

      return a;
   }

   /*-------------------------------------------------------*\
    Matrix-Vektor Multiplikation
   \*-------------------------------------------------------*/
   public static Vektor mult(Matrix vMatrix, Vektor vPkt)
   {
      Vektor      b = new Vektor();

      // Column form, equal to multiplying by the transposed 3x3 block.
      b.x=vMatrix.val[0][0]*vPkt.x+vMatrix.val[0][1]*vPkt.y+vMatrix.val[0][2]*vPkt.z;
      b.y=vMatrix.val[1][0]*vPkt.x+vMatrix.val[1][1]*vPkt.y+vMatrix.val[1][2]*vPkt.z;
      b.z=vMatrix.val[2][0]*vPkt.x+vMatrix.val[2][1]*vPkt.y+vMatrix.val[2][2]*vPkt.z;

      return b;
   }

   /*-------------------------------------------------------*\
    Punkt-Matrix Multiplikation mit anschließender Division
   \*-------------------------------------------------------*/
   public static Punkt mult(Punkt kPkt, Matrix vMatrix )
   {
      Punkt   P = new Punkt();
      double h  = 0.0;

      // Example: with val[2][3] = 0.1, val[3][3] = 1 and other column-3 entries 0, point z = 10
      // gives h = 2, halving all three results.
      h = kPkt.x*vMatrix.val[0][3] +
            kPkt.y*vMatrix.val[1][3] + kPkt.z*vMatrix.val[2][3] +
            vMatrix.val[3][3];

      if (Math.abs(h) < EPSILON)
      {
         System.out.println("Fehler in mult: Punkt * Matrix = Punkt.");
         System.exit (-1);
      }

      P.x=(kPkt.x*vMatrix.val[0][0]+kPkt.y*vMatrix.val[1][0]+kPkt.z*vMatrix.val[2][0]+vMatrix.val[3][0]) / h;
      P.y=(kPkt.x*vMatrix.val[0][1]+kPkt.y*vMatrix.val[1][1]+kPkt.z*vMatrix.val[2][1]+vMatrix.val[3][1]) / h;
      P.z=(kPkt.x*vMatrix.val[0][2]+kPkt.y*vMatrix.val[1][2]+kPkt.z*vMatrix.val[2][2]+vMatrix.val[3][2]) / h;
      return P;
   }

   /*-------------------------------------------------------*\
    ---- Skalarprodukt a * b ----
   \*-------------------------------------------------------*/
   public static double scalar(Vektor a, Vektor b)
   {
      return a.x*b.x + a.y*b.y + a.z*b.z;
   }

   /*-------------------------------------------------------*\
    ---- Vektorprodukt = a ^ b;   (|a|=0,|b|=0 -> |a^b| = 0) ----
   \*-------------------------------------------------------*/
   public static Vektor cross(Vektor a, Vektor b)
   {
      Vektor c = new Vektor();

      // Right-handed: (1,0,0) × (0,1,0) gives (0,0,1).
      c.x = a.y*b.z - a.z*b.y;
      c.y = a.z*b.x - a.x*b.z;
      c.z = a.x*b.y - a.y*b.x;
      return c;
   }

   /*-------------------------------------------------------*\
    ---- c = a - b  ----
   \*-------------------------------------------------------*/
   public static Vektor minus(Vektor a, Vektor b)
   {
      Vektor c = new Vektor();

      c.x = a.x - b.x;
      c.y = a.y - b.y;
      c.z = a.z - b.z;
      return c;
   }

   /*-------------------------------------------------------*\
    ---- c = a - b  ----
   \*-------------------------------------------------------*/
   public static Vektor minus(Punkt a, Punkt b)
   {
      // Two points subtract to a direction, as Kamera uses for the view vector.
      Vektor c = new Vektor();

      c.x = a.x - b.x;
      c.y = a.y - b.y;
      c.z = a.z - b.z;
      return c;
   }

   /*-------------------------------------------------------*\
    ---- c = a + b  ----
   \*-------------------------------------------------------*/
   public static Vektor add(Vektor a, Vektor b)
   {
      // The sum goes into a fresh object built from a, not into a.
      Vektor c = new Vektor(a);

      c.x = c.x + b.x;
      c.y = c.y + b.y;
      c.z = c.z + b.z;
      return c;
   }

   /*-------------------------------------------------------*\
    ---- c = P + b  ----
   \*-------------------------------------------------------*/
   public static Punkt add(Punkt P, Vektor b)
   {
      Punkt c = new Punkt(P);

      c.x = c.x + b.x;
      c.y = c.y + b.y;
      c.z = c.z + b.z;
      return c;
   }

   /*-------------------------------------------------------*\
    ---- c = norm(a);     norm(c)==1 ----
   \*-------------------------------------------------------*/
   public static Vektor normalize(Vektor a)
   {
      Vektor  c = new Vektor();
      double  k = a.betrag();

      c.x = a.x / k;
      c.y = a.y / k;
      c.z = a.z / k;
      return c;
   }
}
