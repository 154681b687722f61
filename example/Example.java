/*
 * Constructs a named class, invokes a named method with the remaining command-line strings as
 * arguments, and prints what it returns.
 */
import com.minezo.fywzmxzl.vhlua.reflect.Reflector;

import java.util.Arrays;

// usage: Example <class> <method> [string arguments...]
public class Example {
	
	public static void main(String[] args) {
		Reflector object = Reflector.forName(args[0]).construct();
		Object[] arguments = Arrays.copyOfRange(args, 2, args.length);
		Object result = object.callMethod(args[1], arguments).get();
		System.out.println(result);
	}
	
}
