/*
 * Checks the mesh geometry of the Shape subclasses: each normal has unit length and is
 * perpendicular to its face, Cube face centres lie on their normals, 90-degree rotations move
 * vertices and normals together, and vertex counts, face counts and positions follow the
 * constructor arguments. Components are compared within 1e-9.
 */
package ch1;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShapeTest {
	static void assertVertex(double x, double y, double z, Vertex3D v){
		assertEquals(x, v.x, 1e-9);
		assertEquals(y, v.y, 1e-9);
		assertEquals(z, v.z, 1e-9);
	}

	@Test
	void normalsAreUnitAndPerpendicular(){
		Cube c = new Cube();
		for(Shape s : new Shape[]{c, new Corn(10, 20, 30, 50, 70, 6)}){
			for(int i = 0 ; i < s.faces.length ; i++){
				Vertex3D n = s.normal[i];
				assertEquals(1.0, Math.sqrt(n.x*n.x+n.y*n.y+n.z*n.z), 1e-9);
				// j = 1 and 2 give the edges from face vertex 0 to vertices 1 and 2, whose dot
				// products with the normal must be 0.
				for(int j = 1 ; j < 3 ; j++){
					Vertex3D a = s.vertices[s.faces[i][0]], b = s.vertices[s.faces[i][j]];
					assertEquals(0.0, n.x*(b.x-a.x)+n.y*(b.y-a.y)+n.z*(b.z-a.z), 1e-9);
				}
			}
		}
		// 정육면체의 면 중심은 법선 방향으로 100 바깥
		for(int i = 0 ; i < c.faces.length ; i++){
			assertVertex(100*c.normal[i].x, 100*c.normal[i].y, 100*c.normal[i].z, c.fg[i]);
		}
	}

	@Test
	void rotationsBy90Degrees(){
		Cube c = new Cube();
		// 면 3 은 x = +100 인 면
		c.rotateZ(90);
		assertVertex(100, 100, -100, c.vertices[1]);
		assertVertex(0, 1, 0, c.normal[3]);
		c.rotateX(90);
		assertVertex(100, 100, 100, c.vertices[1]);
		assertVertex(0, 0, 1, c.normal[3]);
		c.rotateY(90);
		assertVertex(100, 100, -100, c.vertices[1]);
		assertVertex(1, 0, 0, c.normal[3]);
	}

	@Test
	void meshesFollowTheirArguments(){
		Sphere s = new Sphere(10, 20, 30, 100, 4, 5);
		assertEquals(40, s.vertices.length);
		assertEquals(28, s.faces.length);
		// Vertex 0 lies 100 (the radius) above the centre on z, and vertex 2 lies 100 along x.
		assertVertex(10, 20, 130, s.vertices[0]);
		assertVertex(110, 20, 30, s.vertices[2]);

		Cylinder y = new Cylinder(10, 20, 30, 50, 40, 70, 6);
		assertEquals(24, y.vertices.length);
		assertEquals(18, y.faces.length);
		// Vertex 1 sits 40 from the centre on x, and vertex 2 sits 50 out on x and 70 up, at z =
		// 30 + 70.
		assertVertex(50, 20, 30, y.vertices[1]);
		assertVertex(60, 20, 100, y.vertices[2]);

		Corn k = new Corn(10, 20, 30, 50, 70, 6);
		assertEquals(8, k.vertices.length);
		assertEquals(12, k.faces.length);
		// Vertex 6 is at the centre raised by 70, and vertex 0 is 50 out on x.
		assertVertex(10, 20, 100, k.vertices[6]);
		assertVertex(60, 20, 30, k.vertices[0]);
	}
}
