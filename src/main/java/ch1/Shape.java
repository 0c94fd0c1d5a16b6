/*
 * Holds a polygon mesh as shared vertices plus faces that list vertex indices, with two derived
 * per-face arrays: a unit normal and the centroid fg. Subclasses fill vertices and faces and then
 * call normal and faceCOG, and normal must run again after vertex positions change. The rotations
 * turn vertices and normals in place by an angle in degrees but leave fg as it was, so faceCOG
 * must be rerun to move the centroids.
 */
package ch1;

abstract class Shape {
	Vertex3D vertices[];
	// 지정된 버텍스 배열을 이용하여 면을 구성
	int faces[][];
	Vertex3D[] normal;
	Vertex3D[] fg;
	/**
	 * Uses only a face's first three vertices: v1 = P0-P2, v2 = P0-P1, and the normal is v2 × v1
	 * divided by its length. If those three points are collinear or coincide, the length is 0 and
	 * the components become NaN.
	 */
	public void normal(){
		normal = new Vertex3D[faces.length];
		for(int i = 0; i < faces.length ; i++){
			Vertex3D v1 = new Vertex3D();
			Vertex3D v2 =  new Vertex3D();
			v1.x = vertices[faces[i][0]].x - vertices[faces[i][2]].x;
			v1.y = vertices[faces[i][0]].y - vertices[faces[i][2]].y;
			v1.z = vertices[faces[i][0]].z - vertices[faces[i][2]].z;
			v2.x = vertices[faces[i][0]].x - vertices[faces[i][1]].x;
			v2.y = vertices[faces[i][0]].y - vertices[faces[i][1]].y;
			v2.z = vertices[faces[i][0]].z - vertices[faces[i][1]].z;
			//external product
			//N = V2 X V1

			normal[i] = new Vertex3D(v1.z*v2.y-v2.z*v1.y, 
								  v1.x*v2.z-v2.x*v1.z, 
								  v1.y*v2.x-v2.y*v1.x);
			
			// normalizing
			double norm = Math.sqrt(normal[i].x*normal[i].x+normal[i].y*normal[i].y+normal[i].z*normal[i].z);
			normal[i].x/=norm;
			normal[i].y/=norm;
			normal[i].z/=norm;
		}
	}
	public void rotateX(double angle){
		// The angle is in degrees, reduced modulo 360: 450 becomes 90, i.e. π/2, while negative
		// angles stay negative.
		angle%=360;
		double theta = angle*Math.PI/180;
		
		for(int i = 0 ; i < vertices.length ; i++){
			double y = vertices[i].y;
			double z = vertices[i].z;
			vertices[i].y = y*Math.cos(theta)-z*Math.sin(theta);
			vertices[i].z = y*Math.sin(theta)+z*Math.cos(theta);
		}
		for (int i = 0; i<faces.length ; i++){
			double y = normal[i].y;
			double z = normal[i].z;
			normal[i].y =  y*Math.cos(theta)-z*Math.sin(theta);
			normal[i].z =  y*Math.sin(theta)+z*Math.cos(theta);
		}
	}
	public void rotateY(double angle){
		angle%=360;
		double theta = angle*Math.PI/180;
		
		for(int i = 0 ; i < vertices.length ; i++){
			double x = vertices[i].x;
			double z = vertices[i].z;
			vertices[i].x = x*Math.cos(theta)+z*Math.sin(theta);
			vertices[i].z = -x*Math.sin(theta)+z*Math.cos(theta);
		}
		for (int i = 0; i<faces.length ; i++){
			double x = normal[i].x;
			double z = normal[i].z;
			normal[i].x =  x*Math.cos(theta)+z*Math.sin(theta);
			normal[i].z =  -x*Math.sin(theta)+z*Math.cos(theta);
		}
	}
	public void rotateZ(double angle){
		angle%=360;
		double theta = angle*Math.PI/180;
		
		for(int i = 0 ; i < vertices.length ; i++){
			double x = vertices[i].x;
			double y = vertices[i].y;
			vertices[i].x = x*Math.cos(theta)-y*Math.sin(theta);
			vertices[i].y = x*Math.sin(theta)+y*Math.cos(theta);
		}
		for (int i = 0; i<faces.length ; i++){
			double x = normal[i].x;
			double y = normal[i].y;
			normal[i].x =  x*Math.cos(theta)-y*Math.sin(theta);
			normal[i].y =  x*Math.sin(theta)+y*Math.cos(theta);
		}
	}
	public void faceCOG(){
		fg = new Vertex3D[faces.length];
		for(int i = 0 ; i < faces.length ; i++){
			fg[i] = new Vertex3D();
			for(int j = 0 ; j < faces[i].length ; j++){
				fg[i].x+=vertices[faces[i][j]].x;
				fg[i].y+=vertices[faces[i][j]].y;
				fg[i].z+=vertices[faces[i][j]].z;
			}
			// Plain average of the face's vertices, e.g. cube face 0 gives (0,0,-100).
			fg[i].x/=faces[i].length;
			fg[i].y/=faces[i].length;
			fg[i].z/=faces[i].length;
		}
	}
	
}
