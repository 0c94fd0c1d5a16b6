/*
 * Builds an axis-aligned cube of side 200 centred on the origin, with eight corners and six
 * quadrilateral faces given as corner indices. normal and faceCOG then fill the per-face arrays.
 */
package ch1;

class Cube extends Shape{
	public Cube(){
		double w=200.0, h=200.0, d=200.0;
		
		vertices = new Vertex3D[8];
		faces = new int[6][4];
		
		vertices[0] = new Vertex3D(-w/2, -h/2, -d/2);
		vertices[1] = new Vertex3D( w/2, -h/2, -d/2);
		vertices[2] = new Vertex3D( w/2,  h/2, -d/2);
		vertices[3] = new Vertex3D(-w/2,  h/2, -d/2);
		vertices[4] = new Vertex3D(-w/2, -h/2,  d/2);
		vertices[5] = new Vertex3D( w/2, -h/2,  d/2);
		vertices[6] = new Vertex3D( w/2,  h/2,  d/2);
		vertices[7] = new Vertex3D(-w/2,  h/2,  d/2);
		
		// Corner order sets the normal's sign: face 0 (0,3,2,1) lies at z=-100 and yields
		// (0,0,-1), pointing out of the cube.
		faces[0][0] = 0; faces[0][1] = 3; faces[0][2] = 2; faces[0][3] = 1;
		faces[1][0] = 4; faces[1][1] = 5; faces[1][2] = 6; faces[1][3] = 7;
		faces[2][0] = 4; faces[2][1] = 0; faces[2][2] = 1; faces[2][3] = 5;
		faces[3][0] = 5; faces[3][1] = 1; faces[3][2] = 2; faces[3][3] = 6;
		faces[4][0] = 6; faces[4][1] = 2; faces[4][2] = 3; faces[4][3] = 7;
		faces[5][0] = 7; faces[5][1] = 3; faces[5][2] = 0; faces[5][3] = 4;
		
		normal();
		faceCOG();
	}
}
