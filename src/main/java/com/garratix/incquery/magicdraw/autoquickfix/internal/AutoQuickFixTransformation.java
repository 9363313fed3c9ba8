/*
 * Wraps a VIATRA execution schema that fires auto quick fix rules on a MagicDraw project, and
 * keeps one such wrapper per project by attaching it as an EMF adapter to the project's model. The
 * builder takes a query engine and wraps it in a scheduler factory whose schedulers fire on
 * transaction commits. It adds a fixed-priority conflict resolver and builds either a debuggable
 * or a plain schema. getOrCreateTransformation looks for an attached instance first and builds one
 * only when none is found.
 */
package com.garratix.incquery.magicdraw.autoquickfix.internal;

import com.google.common.base.Preconditions;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.magicdraw.core.Project;

import java.util.Optional;

import org.apache.log4j.Level;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.transformation.debug.configuration.TransformationDebuggerConfiguration;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.adapter.AdaptableEVM;
import org.eclipse.viatra.transformation.evm.api.adapter.AdaptableEVMFactory;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;
import org.eclipse.viatra.transformation.evm.update.QueryEngineUpdateCompleteProvider;

public class AutoQuickFixTransformation extends AdapterImpl {
    
    /**
     * Collects the query engine; setQueryEngine must be called before build.
     */
    public static class AutoQuickFixTransformationBuilder {
        private ViatraQueryEngine engine;
        
        public AutoQuickFixTransformationBuilder() {
        }
        
        public AutoQuickFixTransformation build(boolean debug) throws ViatraQueryException {
            // Fails with an IllegalStateException when no engine was set.
            Preconditions.checkState(engine != null, "ViatraQueryEngine must be set.");
            
            AdaptableEVM evm = AdaptableEVMFactory.getInstance().createAdaptableEVM();
            ExecutionSchema executionSchema = null;
            AutoQuickFixSchedulerFactory schedulerFactory = new AutoQuickFixSchedulerFactory(
                    new QueryEngineUpdateCompleteProvider(engine));
            // The same resolver goes into the schema and is kept on the transformation, so callers
            // can reach it through getConflictResolver.
            FixedPriorityConflictResolver conflictResol = createConflictResolver();
            // In debug mode the schema is created through the adaptable EVM, and the
            // transformation debugger's adapters and listeners are then added to that EVM;
            // otherwise a standard query-based schema is used.
            if (debug) {
                executionSchema = evm.createAdaptableExecutionSchema(engine, schedulerFactory, conflictResol);

                TransformationDebuggerConfiguration debugConfig = 
                        new TransformationDebuggerConfiguration();
                evm.addAdapters(debugConfig.getAdapters());
                evm.addListeners(debugConfig.getListeners());
            } else {
                executionSchema = ExecutionSchemas.createViatraQueryExecutionSchema(engine,
                    schedulerFactory, conflictResol);
            }
            AutoQuickFixTransformation transformation = new AutoQuickFixTransformation(executionSchema, engine);
            transformation.setConflictResolver(conflictResol);
            // The EVM is initialized with the engine in both branches, after the schema exists.
            evm.initialize(engine);
            
            return transformation;
        }
        
        public AutoQuickFixTransformationBuilder setQueryEngine(ViatraQueryEngine engine) {
            this.engine = engine;
            return this;
        }
        
        private FixedPriorityConflictResolver createConflictResolver() {
            FixedPriorityConflictResolver fixedPriorityConflictResolver = new FixedPriorityConflictResolver();
            return fixedPriorityConflictResolver;
        }
        
    }
    
    
    private ViatraQueryEngine queryEngine;
	private ExecutionSchema executionSchema;
	private FixedPriorityConflictResolver conflictResolver;
    
    private AutoQuickFixTransformation(ExecutionSchema executionSchema, ViatraQueryEngine engine){
        this.executionSchema = executionSchema;
        this.queryEngine = engine;
    }
    
    /**
     * Sets the level of the schema's logger and returns this for chaining.
     */
    public AutoQuickFixTransformation setDebugLevel(Level level){
        this.executionSchema.getLogger().setLevel(level);
        return this;
    }
    
	public ViatraQueryEngine getQueryEngine() {
		return queryEngine;
	}

	public ExecutionSchema getExecutionSchema() {
		return executionSchema;
	}

	public void dispose() {
		this.executionSchema.dispose();
	}

	/**
	 * The debug flag only matters when no transformation is attached yet; an existing one is
	 * returned as it was built, so a call with debug true after an earlier plain build still
	 * returns the plain one.
	 */
	public static AutoQuickFixTransformation getOrCreateTransformation(Project project, boolean debug){
	    // Finds an adapter of this type attached to the model by an earlier call.
	    Optional<Adapter> autoQuickFixAdapter = project.getModel().eAdapters().stream()
	            .filter(adapter -> adapter instanceof AutoQuickFixTransformation)
	            .findAny();
	    if(autoQuickFixAdapter.isPresent()) {
	        return (AutoQuickFixTransformation) autoQuickFixAdapter.get();
	    }else {
	        AutoQuickFixTransformation transformation = null;
	        try {
                // The engine comes from the project's ViatraQueryAdapter, so the rules match
                // against that engine.
                AdvancedViatraQueryEngine engine = ViatraQueryAdapter.getOrCreateAdapter(project).getEngine();
                transformation = new AutoQuickFixTransformationBuilder().setQueryEngine(engine).build(debug);
                // Attaching the transformation is what lets later calls find and reuse it instead
                // of building a second schema.
                project.getModel().eAdapters().add(transformation);
            } catch (Exception e) {
                e.printStackTrace();
            }
	        return transformation;
	    }
	}
	
	public static AutoQuickFixTransformation getOrCreateTransformation(Project project){
	    return getOrCreateTransformation(project, false);
	}

    public FixedPriorityConflictResolver getConflictResolver() {
        return conflictResolver;
    }
    
    private void setConflictResolver(FixedPriorityConflictResolver conflictResolver) {
        this.conflictResolver = conflictResolver;
    }
}
