// Replacement for the query library: a hand-written recursive-descent parser of pattern definitions,
// written for this project. It reads the subset the plug-in writes and its users type:
//   package a.b   import "nsURI"   // and /* */ comments
//   [private] pattern name(p : Type, q) { constraint; ... } or { ... }
// with the constraints Type(v); Type.feature.feature(v, w) (w a variable or a string, number or
// boolean literal); find p(...); neg find p(...); find p+(a, b); a == b; a != b;
// n == count find p(...); check(expression) over literals, variables, method calls (by reflection),
// comparisons, &&, || and !. `_` is a new anonymous variable at each use. Types are the classifiers
// of the imported metamodels. Each pattern becomes a PQuery whose bodies are built from the
// runtime's constraints, so the engine evaluates it like a generated one; calls between the patterns
// of one text resolve in any order. A pattern that does not parse, or calls one that does not,
// yields no specification; private patterns serve only as callees.
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

final class PatternParser {
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(PatternParsingUtil.class);
  private static final Pattern TOKEN = Pattern.compile("\\s+|//[^\\n]*|/\\*(?s:.*?)\\*/|(\"(?:[^\"\\\\\\n]|\\\\.)*\")"
      + "|(\\d+(?:\\.\\d+)?)|([A-Za-z_$][\\w$]*)|(==|!=|<=|>=|&&|\\|\\||\\S)");

  /** A token: kind 'S' string, 'N' number, 'I' identifier, 'P' punctuation, 'E' end of text. */
  private record Token(char kind, String text, Object value) {
  }

  private static final class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    ParseException(String message) {
      super(message);
    }
  }

  /** A value computed from the variables of a check expression. */
  private interface Expr {
    Object eval(IValueProvider values) throws Exception;
  }

  /** A parsed pattern; its bodies are built once every pattern of the text is known. */
  private static final class ParsedQuery extends PQuery {
    private final String fullyQualifiedName;
    private final List<PParameter> parameters = new ArrayList<>();
    private final List<int[]> bodyRanges = new ArrayList<>();
    private final Set<ParsedQuery> callees = new HashSet<>();
    private final Set<PBody> bodies = new LinkedHashSet<>();
    private boolean failed;

    ParsedQuery(PVisibility visibility, String fullyQualifiedName) {
      super(visibility);
      this.fullyQualifiedName = fullyQualifiedName;
    }

    @Override
    public String getFullyQualifiedName() {
      return fullyQualifiedName;
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    protected Set<PBody> doGetContainedBodies() {
      return bodies;
    }
  }

  private final List<Token> tokens = new ArrayList<>();
  private final List<EPackage> imports = new ArrayList<>();
  private final Map<String, ParsedQuery> queries = new LinkedHashMap<>();
  private int pos;
  private PBody body;
  private int virtuals;

  PatternParser(String text) {
    Matcher m = TOKEN.matcher(text);
    for (int at = 0; at < text.length(); at = m.end()) {
      m.region(at, text.length()).lookingAt();
      if (m.group(1) != null) {
        tokens.add(new Token('S', m.group(1), unescape(m.group(1))));
      } else if (m.group(2) != null) {
        tokens.add(new Token('N', m.group(2), m.group(2).contains(".") ? (Object) Double.valueOf(m.group(2)) : Integer.valueOf(m.group(2))));
      } else if (m.group(3) != null || m.group(4) != null) {
        tokens.add(new Token(m.group(3) != null ? 'I' : 'P', m.group(0), null));
      }
    }
    tokens.add(new Token('E', "", null));
  }

  private static String unescape(String quoted) {
    StringBuilder result = new StringBuilder();
    for (int i = 1; i < quoted.length() - 1; i++) {
      char c = quoted.charAt(i);
      if (c == '\\') {
        c = quoted.charAt(++i);
        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
      }
      result.append(c);
    }
    return result.toString();
  }

  /** The specifications of the public patterns that parsed, in text order. */
  List<IQuerySpecification<?>> parse() {
    // Problems reach only the log. A pattern that fails is dropped from the returned list, and the
    // caller gets no error list, whereas VIATRA's PatternParser hands its parse errors back to the
    // caller in its parsing results.
    String packageName = "";
    try {
      if (accept("package")) {
        packageName = identifier();
        while (accept(".")) {
          packageName += "." + identifier();
        }
        accept(";");
      }
      while (accept("import")) {
        EPackage imported = EPackage.Registry.INSTANCE.getEPackage((String) literal('S').value());
        if (imported == null) {
          throw new ParseException("unknown metamodel " + tokens.get(pos - 1).text());
        }
        imports.add(imported);
        accept(";");
      }
    } catch (ParseException e) {
      LOGGER.warn("Pattern definitions not parsed: " + e.getMessage());
      return new ArrayList<>();
    }
    while (peek(0).kind() != 'E') {
      int start = pos;
      try {
        header(packageName);
      } catch (ParseException e) {
        LOGGER.warn("Pattern definition not parsed: " + e.getMessage());
        for (pos = start + 1; peek(0).kind() != 'E' && !at("pattern") && !at("private"); pos++) {
        }
      }
    }
    for (ParsedQuery query : queries.values()) {
      try {
        for (int[] range : query.bodyRanges) {
          query.bodies.add(body(query, range[0], range[1]));
        }
      } catch (ParseException | RuntimeException e) {
        LOGGER.warn("Pattern " + query.getFullyQualifiedName() + " not parsed: " + e.getMessage());
        query.failed = true;
      }
    }
    for (boolean changed = true; changed;) {
      changed = false;
      for (ParsedQuery query : queries.values()) {
        if (!query.failed && query.callees.stream().anyMatch(callee -> callee.failed)) {
          query.failed = changed = true;
        }
      }
    }
    List<IQuerySpecification<?>> specifications = new ArrayList<>();
    for (ParsedQuery query : queries.values()) {
      if (!query.failed && query.getVisibility() == PVisibility.PUBLIC) {
        specifications.add(new BaseGeneratedEMFQuerySpecificationWithGenericMatcher(query) {
        });
      }
    }
    return specifications;
  }

  // ---- tokens

  private Token peek(int ahead) {
    return tokens.get(Math.min(pos + ahead, tokens.size() - 1));
  }

  private boolean at(String text) {
    return (peek(0).kind() == 'I' || peek(0).kind() == 'P') && peek(0).text().equals(text);
  }

  private boolean accept(String text) {
    if (at(text)) {
      pos++;
      return true;
    }
    return false;
  }

  private void expect(String text) throws ParseException {
    if (!accept(text)) {
      throw new ParseException("'" + text + "' expected instead of '" + peek(0).text() + "'");
    }
  }

  private String identifier() throws ParseException {
    return literal('I').text();
  }

  private Token literal(char kind) throws ParseException {
    if (peek(0).kind() != kind) {
      throw new ParseException((kind == 'I' ? "name" : "string") + " expected instead of '" + peek(0).text() + "'");
    }
    return tokens.get(pos++);
  }

  // ---- patterns

  private void header(String packageName) throws ParseException {
    boolean isPrivate = accept("private");
    expect("pattern");
    String name = identifier();
    ParsedQuery query = new ParsedQuery(isPrivate ? PVisibility.PRIVATE : PVisibility.PUBLIC, packageName.isEmpty() ? name : packageName + "." + name);
    expect("(");
    while (!accept(")")) {
      if (!query.parameters.isEmpty()) {
        expect(",");
      }
      String parameter = identifier();
      EClassifier type = accept(":") ? type(identifier()) : null;
      query.parameters.add(new PParameter(parameter, type == null ? null : type.getInstanceClassName(), type == null ? null : key(type), PParameterDirection.INOUT));
    }
    do {
      expect("{");
      int from = pos;
      for (int depth = 1; depth > 0; pos++) {
        if (peek(0).kind() == 'E') {
          throw new ParseException("'}' missing in pattern " + name);
        }
        depth += at("{") ? 1 : at("}") ? -1 : 0;
      }
      query.bodyRanges.add(new int[] {from, pos - 1});
    } while (accept("or"));
    if (queries.putIfAbsent(name, query) != null) {
      throw new ParseException("pattern " + name + " defined twice");
    }
  }

  private EClassifier type(String name) throws ParseException {
    for (EPackage ePackage : imports) {
      EClassifier classifier = ePackage.getEClassifier(name);
      if (classifier != null) {
        return classifier;
      }
    }
    throw new ParseException("unknown type " + name);
  }

  private static IInputKey key(EClassifier type) {
    return type instanceof EClass ? new EClassTransitiveInstancesKey((EClass) type) : new EDataTypeInSlotsKey((EDataType) type);
  }

  private PBody body(ParsedQuery query, int from, int to) throws ParseException {
    body = new PBody(query);
    List<ExportedParameter> exported = new ArrayList<>();
    for (PParameter parameter : query.parameters) {
      PVariable variable = body.getOrCreateVariableByName(parameter.getName());
      if (parameter.getDeclaredUnaryType() != null) {
        new TypeConstraint(body, Tuples.flatTupleOf(variable), parameter.getDeclaredUnaryType());
      }
      exported.add(new ExportedParameter(body, variable, parameter));
    }
    body.setSymbolicParameters(exported);
    for (pos = from; pos < to;) {
      constraint(query);
      expect(";");
    }
    if (pos != to) {
      throw new ParseException("';' expected before '}'");
    }
    return body;
  }

  /**
   * Forms of the VIATRA pattern language that are missing here fail through the other branches.
   * eval(x) is read as a type constraint on an unknown type named eval. In n == sum find p(...),
   * sum is taken as a plain variable, and parsing then stops at find with a missing ';'.
   */
  private void constraint(ParsedQuery query) throws ParseException {
    boolean name = peek(0).kind() == 'I';
    if (accept("neg")) {
      expect("find");
      ParsedQuery callee = callee(query, identifier());
      Tuple arguments = arguments(callee);
      new NegativePatternCall(body, arguments, callee);
    } else if (accept("find")) {
      call(query);
    } else if (accept("check")) {
      expect("(");
      Set<String> names = new LinkedHashSet<>();
      int start = pos;
      Expr expression = or(names);
      String text = String.join(" ", tokens.subList(start, pos).stream().map(Token::text).toList());
      expect(")");
      new ExpressionEvaluation(body, evaluator(expression, names, text), null);
    } else if (name && peek(1).text().equals("(")) {
      EClassifier type = type(identifier());
      expect("(");
      PVariable variable = argument();
      expect(")");
      new TypeConstraint(body, Tuples.flatTupleOf(variable), key(type));
    } else if (name && peek(1).text().equals(".")) {
      path();
    } else {
      PVariable left = term(query);
      boolean equal = accept("==");
      if (!equal) {
        expect("!=");
      }
      PVariable right = term(query);
      if (equal) {
        new Equality(body, left, right);
      } else {
        new Inequality(body, left, right);
      }
    }
  }

  private void call(ParsedQuery query) throws ParseException {
    ParsedQuery callee = callee(query, identifier());
    boolean closure = accept("+");
    Tuple arguments = arguments(callee);
    if (closure) {
      if (arguments.getSize() != 2) {
        throw new ParseException("transitive closure of " + callee.getFullyQualifiedName() + " needs two parameters");
      }
      new BinaryTransitiveClosure(body, arguments, callee);
    } else {
      new PositivePatternCall(body, arguments, callee);
    }
  }

  private ParsedQuery callee(ParsedQuery caller, String name) throws ParseException {
    ParsedQuery callee = queries.get(name);
    if (callee == null) {
      throw new ParseException("unknown pattern " + name);
    }
    caller.callees.add(callee);
    return callee;
  }

  /** The arguments of a call, as many as the callee has parameters. */
  private Tuple arguments(ParsedQuery callee) throws ParseException {
    List<PVariable> arguments = new ArrayList<>();
    expect("(");
    while (!accept(")")) {
      if (!arguments.isEmpty()) {
        expect(",");
      }
      arguments.add(argument());
    }
    if (arguments.size() != callee.getParameters().size()) {
      throw new ParseException("pattern " + callee.getFullyQualifiedName() + " takes " + callee.getParameters().size() + " parameters");
    }
    return Tuples.flatTupleOf(arguments.toArray());
  }

  private void path() throws ParseException {
    EClassifier type = type(identifier());
    List<String> features = new ArrayList<>();
    while (accept(".")) {
      features.add(identifier());
    }
    expect("(");
    PVariable source = argument();
    expect(",");
    PVariable target = argument();
    expect(")");
    new TypeConstraint(body, Tuples.flatTupleOf(source), key(type));
    for (int i = 0; i < features.size(); i++) {
      if (!(type instanceof EClass) || ((EClass) type).getEStructuralFeature(features.get(i)) == null) {
        throw new ParseException("unknown feature " + type.getName() + "." + features.get(i));
      }
      EStructuralFeature feature = ((EClass) type).getEStructuralFeature(features.get(i));
      PVariable next = i == features.size() - 1 ? target : virtual();
      new TypeConstraint(body, Tuples.flatTupleOf(source, next), new EStructuralFeatureInstancesKey(feature));
      source = next;
      type = feature.getEType();
    }
  }

  private PVariable term(ParsedQuery query) throws ParseException {
    if (!accept("count")) {
      return argument();
    }
    expect("find");
    ParsedQuery callee = callee(query, identifier());
    Tuple arguments = arguments(callee);
    PVariable result = virtual();
    new PatternMatchCounter(body, arguments, callee, result);
    return result;
  }

  /** A variable, `_`, or a literal (bound to a new variable). */
  private PVariable argument() throws ParseException {
    Object constant = constant();
    if (constant != null) {
      PVariable variable = virtual();
      new ConstantValue(body, variable, constant);
      return variable;
    }
    String name = identifier();
    return name.equals("_") ? virtual() : body.getOrCreateVariableByName(name);
  }

  /** The literal at the position (read), or null if there is none. */
  private Object constant() {
    Token token = peek(0);
    Object value = token.kind() == 'S' || token.kind() == 'N' ? token.value() : at("true") || at("false") ? Boolean.valueOf(token.text()) : null;
    if (at("-") && peek(1).kind() == 'N') {
      pos++;
      value = peek(0).value() instanceof Integer ? (Object) (-(Integer) peek(0).value()) : (Object) (-(Double) peek(0).value());
    }
    if (value != null) {
      pos++;
    }
    return value;
  }

  private PVariable virtual() {
    return body.getOrCreateVariableByName(".virtual{" + virtuals++ + "}");
  }

  // ---- check expressions

  private static IExpressionEvaluator evaluator(Expr expression, Set<String> names, String text) {
    return new IExpressionEvaluator() {
      @Override
      public String getShortDescription() {
        return "check(" + text + ")";
      }

      @Override
      public Iterable<String> getInputParameterNames() {
        return names;
      }

      @Override
      public Object evaluateExpression(IValueProvider provider) throws Exception {
        return expression.eval(provider);
      }
    };
  }

  private Expr or(Set<String> names) throws ParseException {
    Expr left = and(names);
    while (accept("||")) {
      Expr first = left;
      Expr second = and(names);
      left = values -> (Boolean) first.eval(values) || (Boolean) second.eval(values);
    }
    return left;
  }

  private Expr and(Set<String> names) throws ParseException {
    Expr left = comparison(names);
    while (accept("&&")) {
      Expr first = left;
      Expr second = comparison(names);
      left = values -> (Boolean) first.eval(values) && (Boolean) second.eval(values);
    }
    return left;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Expr comparison(Set<String> names) throws ParseException {
    Expr left = unary(names);
    // Check expressions have no arithmetic. In check(a + 1), the '+' leaves the comparison, && and
    // || loops, and the ')' expected error follows. VIATRA's check takes Java-like expressions,
    // arithmetic included.
    while (Arrays.asList("==", "!=", "<", "<=", ">", ">=").contains(peek(0).text()) && peek(0).kind() == 'P') {
      String operator = tokens.get(pos++).text();
      Expr first = left;
      Expr second = unary(names);
      left = values -> {
        Object a = first.eval(values);
        Object b = second.eval(values);
        if (operator.equals("==") || operator.equals("!=")) {
          boolean equal = a instanceof Number && b instanceof Number ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : Objects.equals(a, b);
          return equal == operator.equals("==");
        }
        int order = a instanceof Number && b instanceof Number ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : ((Comparable) a).compareTo(b);
        return operator.equals("<") ? order < 0 : operator.equals("<=") ? order <= 0 : operator.equals(">") ? order > 0 : order >= 0;
      };
    }
    return left;
  }

  private Expr unary(Set<String> names) throws ParseException {
    if (accept("!")) {
      Expr operand = unary(names);
      return values -> !(Boolean) operand.eval(values);
    }
    Expr target = primary(names);
    while (accept(".")) {
      Expr receiver = target;
      String method = identifier();
      List<Expr> arguments = new ArrayList<>();
      expect("(");
      while (!accept(")")) {
        if (!arguments.isEmpty()) {
          expect(",");
        }
        arguments.add(or(names));
      }
      target = values -> {
        Object[] argumentValues = new Object[arguments.size()];
        for (int i = 0; i < argumentValues.length; i++) {
          argumentValues[i] = arguments.get(i).eval(values);
        }
        return invoke(receiver.eval(values), method, argumentValues);
      };
    }
    return target;
  }

  private Expr primary(Set<String> names) throws ParseException {
    if (accept("(")) {
      Expr inner = or(names);
      expect(")");
      return inner;
    }
    Object constant = constant();
    if (constant != null || accept("null")) {
      return values -> constant;
    }
    String name = identifier();
    names.add(name);
    return values -> values.getValue(name);
  }

  /** Calls the receiver's public method of that name that takes the arguments. */
  private static Object invoke(Object receiver, String name, Object[] arguments) throws Exception {
    // The method is chosen each time the check runs, from the receiver's runtime class. It is the
    // first public method in getMethods order whose name, parameter count and argument types fit.
    // VIATRA's Java-like checks bind their methods when the pattern is compiled.
    for (Method method : receiver.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == arguments.length && accepts(method.getParameterTypes(), arguments)) {
        method.trySetAccessible();
        return method.invoke(receiver, arguments);
      }
    }
    throw new NoSuchMethodException(receiver.getClass().getName() + "." + name);
  }

  private static boolean accepts(Class<?>[] types, Object[] arguments) {
    for (int i = 0; i < types.length; i++) {
      if (arguments[i] == null ? types[i].isPrimitive() : !EcoreUtil.wrapperClassFor(types[i]).isInstance(arguments[i])) {
        return false;
      }
    }
    return true;
  }
}
