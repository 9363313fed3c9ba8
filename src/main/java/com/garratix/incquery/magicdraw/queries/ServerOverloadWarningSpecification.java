package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.aggregators.sum;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.AggregatorConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate ServerOverloadWarningMatcher in a type-safe way.
 *
 * @see ServerOverloadWarningMatcher
 * @see ServerOverloadWarningMatch
 *
 */
@SuppressWarnings("all")
public final class ServerOverloadWarningSpecification extends BaseGeneratedEMFQuerySpecification<ServerOverloadWarningSpecification.ServerOverloadWarningMatcher> {
  private ServerOverloadWarningSpecification() {
    super(ServerOverloadWarningPattern.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   */
  public static ServerOverloadWarningSpecification getInstance() {
    // The holder class defers building the specification until the first call. The catch turns an
    // initialisation failure in the holder into the exception produced by processInitializerError.
    try{
      return ServerOverloadWarningSpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static ServerOverloadWarningSpecification instance() { return getInstance(); }

  protected ServerOverloadWarningMatcher createMatcher(final ViatraQueryEngine engine) {
    return ServerOverloadWarningMatcher.getMatcher(engine);
  }

  public ServerOverloadWarningMatcher newMatcher() {
    return ServerOverloadWarningMatcher.create();
  }

  public ServerOverloadWarningMatch createEmptyMatch() {
    return ServerOverloadWarningMatch.newEmptyMutableMatch();
  }

  public ServerOverloadWarningMatch createMatch(final Object... parameters) {
    // parameters must hold at least three values in server, loadvalue, average order. Unlike
    // arrayToMatch, a wrongly typed value here throws ClassCastException instead of being logged.
    return ServerOverloadWarningMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (java.lang.Integer) parameters[1], (java.lang.Double) parameters[2]);
  }

  /**
   * Dividing in double means a sum of 7 over 2 servers gives 3.5, not 3. serverCount is never zero
   * here, because the positive call on the server-load query guarantees the cps has at least one
   * match.
   */
  private static double averageLoad(final Integer serverCount, final Integer sumLoad) {
		return (double)sumLoad / (double)serverCount;
	}

  /**
   * The comparison is strictly greater than one and a half times the cps average. For example,
   * loads 10, 20 and 60 give a sum of 90, a count of 3, an average of 30.0 and a threshold of
   * 45.0, so only the server with 60 is reported; a load of exactly 45 would not be.
   */
  private static boolean isOverloaded(final Double average, final Integer loadvalue) {
  	return loadvalue > average * 1.5;
  }

  private static class SpecificationHolder {
    private static final ServerOverloadWarningSpecification INSTANCE = new ServerOverloadWarningSpecification();

    /**
     * Static fields initialise in textual order, so INSTANCE must stay above this field. Reading
     * this field forces ensureInitializedInternal during class initialisation, which means any
     * failure in building the query surfaces as an ExceptionInInitializerError.
     */
    private static final Object initialized = getServer();

    private  static Object getServer() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class ServerOverloadWarningPattern extends BaseGeneratedEMFPQuery {
    private static final ServerOverloadWarningPattern INSTANCE = new ServerOverloadWarningPattern();

    /**
     * The order of these parameters fixes the tuple positions 0, 1 and 2. getParameterNames, the
     * POS_ constants, toArray and the casts in createMatch all rely on this same order.
     */
    private final PParameter serverParameter = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);

    private final PParameter loadParameter = new PParameter("loadvalue", "java.lang.Integer", new JavaTransitiveInstancesKey(Integer.class), PParameterDirection.INOUT);

    private final PParameter averageParameter = new PParameter("average", "java.lang.Double", new JavaTransitiveInstancesKey(Double.class), PParameterDirection.INOUT);

    private final List<PParameter> parameters = Arrays.asList(serverParameter, loadParameter, averageParameter);

    private ServerOverloadWarningPattern() {
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CPSServerOverloadWarning";
    }

    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("server","loadvalue","average");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // There is exactly one body, so the pattern has a single disjunct. The linked set keeps the
      // bodies in insertion order.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      PBody body = new PBody(this);
      PVariable var_server = body.getOrCreateVariableByName("server");
      PVariable var_loadvalue = body.getOrCreateVariableByName("loadvalue");
      PVariable var_average = body.getOrCreateVariableByName("average");
      PVariable var_cpsStereotype = body.getOrCreateVariableByName("cpsStereotype");
      PVariable var_cps = body.getOrCreateVariableByName("cps");
      PVariable var_sumLoad = body.getOrCreateVariableByName("sumLoad");
      // Variables named like this one and the "_<n>" ones below appear in no other constraint.
      // That keeps them free inside the aggregation and count, so only cps groups them.
      PVariable var__0 = body.getOrCreateVariableByName("_<0>");
      PVariable var_serverLoad = body.getOrCreateVariableByName("#serverLoad");
      PVariable var_serverCount = body.getOrCreateVariableByName("serverCount");
      PVariable var__1 = body.getOrCreateVariableByName("_<1>");
      PVariable var__2 = body.getOrCreateVariableByName("_<2>");
      new TypeConstraint(body, Tuples.flatTupleOf(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeFilterConstraint(body, Tuples.flatTupleOf(var_loadvalue), new JavaTransitiveInstancesKey(java.lang.Integer.class));
      new TypeFilterConstraint(body, Tuples.flatTupleOf(var_average), new JavaTransitiveInstancesKey(java.lang.Double.class));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_server, parameters.get(0)),
         new ExportedParameter(body, var_loadvalue, parameters.get(1)),
         new ExportedParameter(body, var_average, parameters.get(2))
      ));
      // 	Stereotype.name = "CyberPhysicalSystem"
      PVariable var_virtual0 = body.getOrCreateVariableByName(".virtual{0}");
      // The stereotype is selected by comparing its name feature against this literal through the
      // Equality below.
      new ConstantValue(body, var_virtual0, "CyberPhysicalSystem");
      new TypeConstraint(body, Tuples.flatTupleOf(var_cpsStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      PVariable var_virtual1 = body.getOrCreateVariableByName(".virtual{1}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_cpsStereotype, var_virtual1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_virtual1), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      new Equality(body, var_virtual1, var_virtual0);
      new TypeConstraint(body, Tuples.flatTupleOf(var_cps), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var_virtual2 = body.getOrCreateVariableByName(".virtual{2}");
      // The cps class qualifies only through an applied stereotype instance whose classifier is
      // the stereotype matched above. Being a Class alone is not enough.
      new TypeConstraint(body, Tuples.flatTupleOf(var_cps, var_virtual2), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_virtual2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var_virtual3 = body.getOrCreateVariableByName(".virtual{3}");
      new TypeConstraint(body, Tuples.flatTupleOf(var_virtual2, var_virtual3), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_virtual3), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      new Equality(body, var_virtual3, var_cpsStereotype);
      // Ties each server and its load to a cps. Because this call must succeed, the cps is
      // guaranteed at least one server-load match, which keeps the count below from being zero.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_cps, var_server, var_loadvalue), CPSServerLoadQuery.getInstance().getInternalQueryRepresentation());
      PVariable var_virtual4 = body.getOrCreateVariableByName(".virtual{4}");
      // Sums column 2 (serverLoad) of every server-load match that shares the cps. The other two
      // columns are bound to variables used nowhere else, so the sum is taken per cps, not per
      // server.
      new AggregatorConstraint(new sum().getAggregatorLogic(Integer.class), body, Tuples.flatTupleOf(var_cps, var__0, var_serverLoad), CPSServerLoadQuery.getInstance().getInternalQueryRepresentation(), var_virtual4, 2);
      new Equality(body, var_sumLoad, var_virtual4);
      PVariable var_virtual5 = body.getOrCreateVariableByName(".virtual{5}");
      // Counts server-load matches (rows) of the same cps, not distinct servers. With three
      // matches under one cps, each of those servers sees serverCount 3.
      new PatternMatchCounter(body, Tuples.flatTupleOf(var_cps, var__1, var__2), CPSServerLoadQuery.getInstance().getInternalQueryRepresentation(), var_virtual5);
      new Equality(body, var_serverCount, var_virtual5);
      PVariable var_virtual6 = body.getOrCreateVariableByName(".virtual{6}");
      // The average is computed from the sum and count of the same cps, so every server under one
      // cps carries the same average value.
      new ExpressionEvaluation(body, new IExpressionEvaluator() {
        
        @Override
        public String getShortDescription() {
          return "Expression evaluation from pattern CPSServerOverloadWarning";
        }
        
        @Override
        public Iterable<String> getInputParameterNames() {
          return Arrays.asList("serverCount", "sumLoad");
        }
        
        @Override
        public Object evaluateExpression(IValueProvider provider) throws Exception {
          Integer serverCount = (Integer) provider.getValue("serverCount");
          Integer sumLoad = (Integer) provider.getValue("sumLoad");
          return averageLoad(serverCount, sumLoad);
        }
      }, var_virtual6);
      new Equality(body, var_average, var_virtual6);
      // This evaluation is registered with no output variable, so its boolean result acts as a
      // check. A match survives only when isOverloaded returns true.
      new ExpressionEvaluation(body, new IExpressionEvaluator() {
        
        @Override
        public String getShortDescription() {
          return "Expression evaluation from pattern CPSServerOverloadWarning";
        }
        
        @Override
        public Iterable<String> getInputParameterNames() {
          return Arrays.asList("average", "loadvalue");
        }
        
        @Override
        public Object evaluateExpression(IValueProvider provider) throws Exception {
          Double average = (Double) provider.getValue("average");
          Integer loadvalue = (Integer) provider.getValue("loadvalue");
          return isOverloaded(average, loadvalue);
        }
      }, null);
      bodies.add(body);
      }
      return bodies;
    }
  }

  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.CPSServerOverloadWarning pattern,
   * to be used in conjunction with {@link ServerOverloadWarningMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see ServerOverloadWarningMatcher
   * 
   */
  public abstract static class ServerOverloadWarningMatch extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fServer;

    private java.lang.Integer fLoadvalue;

    private java.lang.Double fAverage;

    private static List<String> parameterNames = makeImmutableList("server", "loadvalue", "average");

    /**
     * Any field may be null, which marks that parameter as unbound when the match is used as
     * matcher input.
     */
    private ServerOverloadWarningMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      this.fServer = pServer;
      this.fLoadvalue = pLoadvalue;
      this.fAverage = pAverage;
    }

    @Override
    public Object get(final String parameterName) {
      if ("server".equals(parameterName)) return this.fServer;
      if ("loadvalue".equals(parameterName)) return this.fLoadvalue;
      if ("average".equals(parameterName)) return this.fAverage;
      // An unknown parameter name returns null, just as an unbound known parameter does.
      return null;
    }

    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getServer() {
      return this.fServer;
    }

    public java.lang.Integer getLoadvalue() {
      return this.fLoadvalue;
    }

    public java.lang.Double getAverage() {
      return this.fAverage;
    }

    @Override
    public boolean set(final String parameterName, final Object newValue) {
    	// The mutability check runs before the name is examined, so an immutable match throws even
    	// for an unknown name. On a mutable match an unknown name returns false and changes
    	// nothing.
    	if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("server".equals(parameterName) ) {
          this.fServer = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("loadvalue".equals(parameterName) ) {
          this.fLoadvalue = (java.lang.Integer) newValue;
          return true;
      }
      if ("average".equals(parameterName) ) {
          this.fAverage = (java.lang.Double) newValue;
          return true;
      }
      return false;
    }

    public void setServer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fServer = pServer;
    }

    public void setLoadvalue(final java.lang.Integer pLoadvalue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fLoadvalue = pLoadvalue;
    }

    public void setAverage(final java.lang.Double pAverage) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fAverage = pAverage;
    }

    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.CPSServerOverloadWarning";
    }

    @Override
    public List<String> parameterNames() {
      return ServerOverloadWarningMatch.parameterNames;
    }

    @Override
    public Object[] toArray() {
      return new Object[]{fServer, fLoadvalue, fAverage};
    }

    @Override
    public ServerOverloadWarningMatch toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later edits to it do not
      // reach the copy.
      return isMutable() ? newImmutableMatch(fServer, fLoadvalue, fAverage) : this;
    }

    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"server\"=" + prettyPrintValue(fServer) + ", ");
      result.append("\"loadvalue\"=" + prettyPrintValue(fLoadvalue) + ", ");
      result.append("\"average\"=" + prettyPrintValue(fAverage));
      return result.toString();
    }

    @Override
    public int hashCode() {
      // The hash covers only the three field values, consistent with the equality test below.
      return Objects.hash(fServer, fLoadvalue, fAverage);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Two matches of this type are equal when all three fields are equal, whether each is
      // mutable or not.
      if ((obj instanceof ServerOverloadWarningMatch)) {
          ServerOverloadWarningMatch other = (ServerOverloadWarningMatch) obj;
          return Objects.equals(fServer, other.fServer) && Objects.equals(fLoadvalue, other.fLoadvalue) && Objects.equals(fAverage, other.fAverage);
      } else {
          // Any other IPatternMatch is equal only when it has the same specification and
          // element-wise equal parameter arrays.
          if (!(obj instanceof IPatternMatch)) return false;
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }

    @Override
    public ServerOverloadWarningSpecification specification() {
      return ServerOverloadWarningSpecification.getInstance();
    }

    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ServerOverloadWarningMatch newEmptyMutableMatch() {
      // With all three fields null, this match binds nothing and, as input, matches everything.
      return new MutableMatch(null, null, null);
    }

    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static ServerOverloadWarningMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return new MutableMatch(pServer, pLoadvalue, pAverage);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMutableMatch()} to obtain a mutable match object.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ServerOverloadWarningMatch newImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return new ImmutableMatch(pServer, pLoadvalue, pAverage);
    }

    /**
     * The only mutable variant; each setter and set checks isMutable before writing.
     */
    private static final class MutableMatch extends ServerOverloadWarningMatch {
      MutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
        super(pServer, pLoadvalue, pAverage);
      }

      @Override
      public boolean isMutable() {
        return true;
      }
    }

    /**
     * The setters and set always throw on this variant because isMutable returns false.
     */
    private static final class ImmutableMatch extends ServerOverloadWarningMatch {
      ImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
        super(pServer, pLoadvalue, pAverage);
      }

      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }

  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.CPSServerOverloadWarning pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getMatcher(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link ServerOverloadWarningMatch}.
   * 
   * @see ServerOverloadWarningMatch
   * @see ServerOverloadWarningSpecification
   * 
   */
  public static class ServerOverloadWarningMatcher extends BaseMatcher<ServerOverloadWarningMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ServerOverloadWarningMatcher getMatcher(final ViatraQueryEngine engine) {
      // Reuses the matcher already registered in the engine for this specification, and asks the
      // engine to create one only when none exists.
      ServerOverloadWarningMatcher matcher = (ServerOverloadWarningMatcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          matcher = (ServerOverloadWarningMatcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }

    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static ServerOverloadWarningMatcher create() {
      return new ServerOverloadWarningMatcher();
    }

    /**
     * These positions must agree with the parameter order of the pattern and with toArray.
     */
    private static final int POS_SERVER = 0;

    private static final int POS_LOADVALUE = 1;

    private static final int POS_AVERAGE = 2;

    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ServerOverloadWarningMatcher.class);

    /**
     * Initializes the pattern matcher with the query specification of this pattern.
     * 
     */
    private ServerOverloadWarningMatcher() {
      // Every matcher of this pattern shares the single specification instance.
      super(querySpecification());
    }

    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return matches represented as a ServerOverloadWarningMatch object.
     * 
     */
    public Collection<ServerOverloadWarningMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      // Each array slot is one parameter in pattern order, and null leaves that parameter unbound.
      return rawGetAllMatches(new Object[]{pServer, pLoadvalue, pAverage});
    }

    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return a match represented as a ServerOverloadWarningMatch object, or null if no match is found.
     * 
     */
    public ServerOverloadWarningMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return rawGetOneArbitraryMatch(new Object[]{pServer, pLoadvalue, pAverage});
    }

    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return rawHasMatch(new Object[]{pServer, pLoadvalue, pAverage});
    }

    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return rawCountMatches(new Object[]{pServer, pLoadvalue, pAverage});
    }

    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage, final IMatchProcessor<? super ServerOverloadWarningMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pServer, pLoadvalue, pAverage}, processor);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link ServerOverloadWarningMatch#newEmptyMutableMatch()} to obtain a mutable match object.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pLoadvalue the fixed value of pattern parameter loadvalue, or null if not bound.
     * @param pAverage the fixed value of pattern parameter average, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ServerOverloadWarningMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      return ServerOverloadWarningMatch.newImmutableMatch(pServer, pLoadvalue, pAverage);
    }

    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfserver(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      // Values are gathered into a set, so a server that appears in several matches is returned
      // once.
      rawAccumulateAllValues(POS_SERVER, parameters, results);
      return results;
    }

    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver() {
      return rawAccumulateAllValuesOfserver(emptyArray());
    }

    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final ServerOverloadWarningMatch partialMatch) {
      // partialMatch must not be null. Its non-null fields become bindings and its null fields
      // stay free.
      return rawAccumulateAllValuesOfserver(partialMatch.toArray());
    }

    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final java.lang.Integer pLoadvalue, final java.lang.Double pAverage) {
      // The server slot is forced to null so that it is the column whose values are collected.
      return rawAccumulateAllValuesOfserver(new Object[]{null, pLoadvalue, pAverage});
    }

    /**
     * Retrieve the set of values that occur in matches for loadvalue.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<java.lang.Integer> rawAccumulateAllValuesOfloadvalue(final Object[] parameters) {
      Set<java.lang.Integer> results = new HashSet<java.lang.Integer>();
      rawAccumulateAllValues(POS_LOADVALUE, parameters, results);
      return results;
    }

    /**
     * Retrieve the set of values that occur in matches for loadvalue.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Integer> getAllValuesOfloadvalue() {
      return rawAccumulateAllValuesOfloadvalue(emptyArray());
    }

    /**
     * Retrieve the set of values that occur in matches for loadvalue.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Integer> getAllValuesOfloadvalue(final ServerOverloadWarningMatch partialMatch) {
      return rawAccumulateAllValuesOfloadvalue(partialMatch.toArray());
    }

    /**
     * Retrieve the set of values that occur in matches for loadvalue.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Integer> getAllValuesOfloadvalue(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Double pAverage) {
      // The loadvalue slot is forced to null so that it is the column whose values are collected.
      return rawAccumulateAllValuesOfloadvalue(new Object[]{pServer, null, pAverage});
    }

    /**
     * Retrieve the set of values that occur in matches for average.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<java.lang.Double> rawAccumulateAllValuesOfaverage(final Object[] parameters) {
      Set<java.lang.Double> results = new HashSet<java.lang.Double>();
      rawAccumulateAllValues(POS_AVERAGE, parameters, results);
      return results;
    }

    /**
     * Retrieve the set of values that occur in matches for average.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Double> getAllValuesOfaverage() {
      return rawAccumulateAllValuesOfaverage(emptyArray());
    }

    /**
     * Retrieve the set of values that occur in matches for average.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Double> getAllValuesOfaverage(final ServerOverloadWarningMatch partialMatch) {
      return rawAccumulateAllValuesOfaverage(partialMatch.toArray());
    }

    /**
     * Retrieve the set of values that occur in matches for average.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.Double> getAllValuesOfaverage(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final java.lang.Integer pLoadvalue) {
      // The average slot is forced to null so that it is the column whose values are collected.
      return rawAccumulateAllValuesOfaverage(new Object[]{pServer, pLoadvalue, null});
    }

    @Override
    protected ServerOverloadWarningMatch tupleToMatch(final Tuple t) {
      // A tuple with wrongly typed elements is logged and yields null instead of an exception, so
      // callers can receive null.
      try {
          return ServerOverloadWarningMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POS_SERVER), (java.lang.Integer) t.get(POS_LOADVALUE), (java.lang.Double) t.get(POS_AVERAGE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    @Override
    protected ServerOverloadWarningMatch arrayToMatch(final Object[] match) {
      try {
          // A short array throws ArrayIndexOutOfBoundsException, which this catch does not handle.
          // Wrong types are logged and yield null.
          return ServerOverloadWarningMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POS_SERVER], (java.lang.Integer) match[POS_LOADVALUE], (java.lang.Double) match[POS_AVERAGE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    @Override
    protected ServerOverloadWarningMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, but the resulting match can be edited afterwards.
          return ServerOverloadWarningMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POS_SERVER], (java.lang.Integer) match[POS_LOADVALUE], (java.lang.Double) match[POS_AVERAGE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ServerOverloadWarningMatcher> querySpecification() {
      return ServerOverloadWarningSpecification.getInstance();
    }
  }

  /**
   * This delegates to newMatcher, which builds a matcher that is not attached to any engine.
   */
  @Override
  public ViatraQueryMatcher instantiate() {
    return newMatcher();
  }

  @Override
  protected ViatraQueryMatcher instantiate(final ViatraQueryEngine engine) {
    // This goes through getMatcher, so an engine that already has this matcher returns it instead
    // of a new one.
    return createMatcher(engine);
  }

  @Override
  public IPatternMatch newMatch(final Object... parameters) {
    // The argument rules are those of createMatch: three values in parameter order.
    return createMatch(parameters);
  }

  @Override
  public IPatternMatch newEmptyMatch() {
    return createEmptyMatch();
  }
}
