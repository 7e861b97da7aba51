/*
 * Holds a 4x4 matrix of doubles that starts as a diagonal matrix (all zero by default) or as an
 * entry-by-entry copy of another matrix. Single rows can be filled from a vector or point, and
 * toString prints one bracketed row per line.
 */
package Obvilix;

public class Matrix {
	public double [][]val;

	public Matrix() {
		this(0.0);
	}	

	public Matrix(Matrix Q) {
		val = new double[4][4];
		for(int i=0;i<4;i++)
			for(int j=0;j<4;j++)
				val[i][j] = Q.val[i][j];
	}	

	public Matrix(double d) {	// Diagonalmatrix mit d auf der Diagonalen
		val = new double[4][4];
		for(int i=0;i<4;i++)
			for(int j=0;j<4;j++)
				val[i][j] = i== j ? d : 0.0;
	}	

	public void fillRow(int Zeile, Vektor u) {
		val[Zeile][0] = u.x; 
		val[Zeile][1] = u.y; 
		val[Zeile][2] = u.z; 
		// Vectors get 0 in the fourth column and points get 1, which is the homogeneous difference
		// between a direction and a position.
		val[Zeile][3] = 0.0;
	}

	public void fillRow(int Zeile, Punkt p) {
		val[Zeile][0] = p.x; 
		val[Zeile][1] = p.y; 
		val[Zeile][2] = p.z; 
		val[Zeile][3] = 1.0;
	}

	public String toString() {
		String s = "";
		for(int i=0;i<4;i++) {
			for(int j=0;j<4;j++) 
				s = s+"["+val[i][j]+"]";
			s = s+"\n";
		}
		return s;
	}	

}
