package ch1;

class Corn extends Shape{
	Vertex3D center;
	double d = 150.0;
	/**
	 * Vertices 0..v-1 form the base ring, v is the apex and v+1 is the base centre. Faces 0..v-1
	 * are base triangles and v..2v-1 are side triangles, wound the opposite way. (i+1)%v closes
	 * the ring.
	 */
	public Corn(int px, int py, int pz, int r, int h, int v){
		// px, py, pz: 원뿔 밑면의 중심의 x,y,z 좌표
		// r:	밑면의 반지름
		// h:	높이
		// v:	밑면 둘레의 분할 개수
		vertices = new Vertex3D[v+2];
		vertices[v] = new Vertex3D(px, py, h+pz);
		vertices[v+1] = new Vertex3D(px, py, pz);

		faces = new int[2*v][3];

		for(int i = 0 ; i < v; i++){
			vertices[i] = new Vertex3D(r*Math.cos(2*Math.PI*i/v)+px,
					r*Math.sin(2*Math.PI*i/v)+py,
					pz);
		}
		for(int i = 0 ; i < v ; i++){
			faces[i][0] = v+1;
			faces[i][1] = i;
			faces[i][2] = (i+1)%v;
			faces[i+v][0] = v;
			faces[i+v][1] = (i+1)%v;
			faces[i+v][2] = i;
		}
		
		normal();
		faceCOG();
	}
}
