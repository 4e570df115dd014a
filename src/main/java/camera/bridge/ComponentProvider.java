/*
 * Serves as one multi-purpose provider whose fixed kind code decides how the target, extra and
 * index fields are read. For kind 4, get() builds one per-camera use-case object chosen by index
 * from a ComponentRegistry and a ComponentScope. For kind 5 it builds one per-graph object from a
 * CameraComponentContainer and a ComponentGraph, and any other kind falls to a branch that builds
 * graph-level objects from a container and a CameraProviderSet. Dependencies are pulled through
 * other LazyProvider instances inside each case, so one get() can start a chain of sibling get()
 * calls. The graph-building slot wires a new set of kind 5 providers before asking one of them for
 * the CameraGraph. The remaining methods reuse the same fields for unrelated jobs: image tint and
 * style, view content sensitivity, posting an event, and a growing key/callback array.
 */
package camera.bridge;

import pipe.CameraThreads;
import pipe.CameraController;
import pipe.GraphComponents;
import pipe.SessionComponents;
import pipe.GraphConfigBuilder;
import pipe.SystemClockOffsets;

import support.StyledAttributes;
import support.ElementCollector;

import util.CapacityPolicy;
import util.NullChecks;
import util.MessageFormatter;
import util.ConfigContext;
import util.DrawableResolver;
import util.ComponentGraph;
import util.SystemFlags;
import util.AsyncCombiner;

import graph.StreamGraphImpl;
import graph.GraphProcessor;
import graph.SurfaceTracker;
import graph.CaptureSettings;
import graph.GraphAssembler;

import state.CameraStateRegistry;

import tint.TintInfo;

import checks.Preconditions;

import core.CameraInfoProvider;
import core.CameraDevices;
import core.CameraCapabilities;
import core.ExecutorProvider;
import core.QuirkSettings;

import async.PipelineScope;
import async.ExecutorDispatcher;
import async.PipelineLauncher;
import async.PipelineJob;
import async.TaskScope;
import async.ThreadNamer;

import usecase.CameraInfo;
import usecase.ContextScope;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import callbacks.ViewHelper;

import drawables.DrawableCompat;
import drawables.ImageTintHelper;

import binding.ComponentBinding;
import binding.CallbackHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import listener.ListenerCallback;

import setup.CameraScheduler;
import setup.CameraProperties;
import setup.CameraSetup;
import setup.CameraStateHolder;
import setup.UseCaseConfig;
import setup.ExposureController;
import setup.CameraSessionControls;
import setup.CameraIdentifier;
import setup.CameraSessionController;

import style.StyleApplier;

import compat.CameraFlags;
import compat.CameraFeature;
import compat.CharacteristicsReader;

import app.sync.CameraRepository;
import app.sync.ResultProcessor;
import app.sync.TorchController;
import app.sync.CaptureSession;
import control.CameraStateController;
import app.sync.ThreadDispatcher;
import app.sync.FrameSource;
import app.sync.SensorRegionController;
import app.sync.RequestBuilder;
import app.sync.CameraCoordinator;
import app.sync.CameraMetadataWrapper;
import app.sync.SurfaceProcessor;
import app.sync.CameraTimestamps;
import app.sync.RequestListener;
import app.sync.RequestController;
import app.sync.FrameBuffer;

import pipeline.CameraSurfaceManager;
import pipeline.CameraAccessError;
import pipeline.FrameListener;
import pipeline.GraphConfig;
import pipeline.CameraGraphInfo;
import pipeline.StrictModeConfig;
import pipeline.CameraMetadata;
import pipeline.CameraDeviceInfo;
import pipeline.StreamGraph;

import backend.ClockSynchronizer;
import backend.CameraBackend;
import backend.RequestSequencer;
import backend.CameraGraph;
import backend.CameraExtensionSession;
import backend.MetadataReaderImpl;
import backend.CameraDeviceOpener;
import backend.FrameRecorder;
import backend.CameraBackendSession;
import backend.CameraFrameSource;
import backend.CameraStreamConfig;
import backend.StreamFactory;
import backend.CameraFeatureResolver;
import backend.CameraSessionBuilder;

import component.CameraContextHolder;
import component.CameraContext;
import component.CameraProviderSet;
import component.CameraComponentContainer;

import capture.MetadataInjector;
import capture.Listener3A;
import capture.CameraBackendRegistry;
import capture.ListenerCoordinator;
import capture.CaptureResultListener;
import capture.FrameCaptureQueue;
import capture.FrameDistributor;

import graph.ListenerRegistry;
import graph.CameraStateTracker;

import mapping.CameraResultMapper;

import inject.LazyFactory;
import inject.LazyProvider;

import events.EventSink;

import processing.EventProcessor;

import styleable.ImageViewStyleable;

import session.StreamMapping;
import session.CameraCompatFlags;
import session.ImageCaptureController;
import session.CameraInfoAdapter;

import quirks.QuirkManager;
import quirks.QuirkRegistry;

import di.ComponentRegistry;
import di.ComponentScope;

import transform.FrameTransformer;

import lists.ListUtils;

import settings.CompatSettings;

import time.TimeSourceHolder;

import scoping.ScopedFuture;

import tasks.TaskChannel;

public final class ComponentProvider implements ViewHelper, LazyProvider {
    /**
     * Set once by every constructor. It picks the branch in get(): 4 and 5 have their own branches
     * and every other value takes the default one. It also records which constructor shape was
     * used: 2 for an ImageView, 3 for a task channel, and 7 for the entry array of putEntry.
     */
    public final int kind;
    /**
     * The main collaborator, cast on use to whatever the calling method expects: a
     * ComponentRegistry, a CameraComponentContainer, an ImageView, an Activity, an EventProcessor
     * or an Object[]. putEntry replaces it with a larger copy when the array must grow.
     */
    public Object target;
    /**
     * The second collaborator, read as a ComponentScope, ComponentGraph, CameraProviderSet,
     * TintInfo or EventSink depending on the method, or holding the CallbackHolder given to the
     * kind 3 constructor.
     */
    public Object extra;
    /**
     * Mutable and overloaded. It is the slot number switched on in get(), the view id for the two
     * content-sensitivity methods, the base of the value posted by run() (index + 1), and the
     * count of stored pairs in putEntry.
     */
    public int index;

    /**
     * General form used by the graph-building slot of get(), which creates kind 5 providers with a
     * slot index, the backend's container as target and the new ComponentGraph as extra.
     */
    public ComponentProvider(int index, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Only kind 7 allocates storage: an eight-slot array that holds four key/callback pairs before
     * putEntry has to grow it. For any other kind, target and extra stay null and index stays at
     * its default of zero.
     */
    public ComponentProvider(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new Object[8];
                this.index = 0;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 2 binds the ImageView used by applyImageTint and applyStyle. extra, which
     * applyImageTint reads as TintInfo, stays null until something assigns it, so a tint call made
     * before then changes nothing.
     */
    public ComponentProvider(ImageView view) {
        this.kind = 2;
        this.index = 0;
        this.target = view;
    }

    /**
     * Kind 3 pairs a TaskChannel with a CallbackHolder and points the holder back at this provider
     * so the holder can reach it later. The holder must not be null, because its provider field is
     * written here.
     */
    public ComponentProvider(int index, TaskChannel taskChannel, CallbackHolder callbackHolder) {
        this.kind = 3;
        this.target = taskChannel;
        this.index = index;
        this.extra = callbackHolder;
        callbackHolder.provider = this;
    }

    /**
     * Applies the stored TintInfo to the view's current drawable and passes the view's drawable
     * state, so state-dependent tint colours match the view's present state. Nothing is applied
     * when the view has no drawable or no TintInfo has been set.
     */
    public void applyImageTint() {
        ImageView imageView = (ImageView) this.target;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableCompat.wrap(drawable);
        }
        if (drawable != null) {
            TintInfo tintInfo = (TintInfo) this.extra;
            if (tintInfo != null) {
                ImageTintHelper.apply(drawable, tintInfo, imageView.getDrawableState());
            }
        }
    }

    /**
     * Where a case calls a constructor, a new object is created on each call, because this class
     * keeps no cache of its own. Any sharing of instances therefore depends on the providers that
     * the cases call, such as the LazyFactory wrappers set up by the graph-building slot.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                {
                    // In kind 4 the registry supplies graph-level parts through its components
                    // fields and one prepare() call. The scope supplies the CameraInfo, a config
                    // context, two accessor methods and the per-camera lazy providers that most
                    // slots resolve.
                    ComponentRegistry registry = (ComponentRegistry) this.target;
                    ComponentScope scope = (ComponentScope) this.extra;
                    int slot = this.index;
                    Object result = null;
                    // The slot number picks what is produced, from 0 to 31. Any other value
                    // reaches the default case, which throws AssertionError carrying the slot.
                    switch (slot) {
                        case 0:
                            {
                                CameraInfo cameraInfo = scope.cameraInfo;
                                // Calling getClass() on a null CameraInfo throws
                                // NullPointerException, so this call acts as the null check for
                                // scope.cameraInfo before the value is passed on. The same pattern
                                // repeats in the later slots that read cameraInfo.
                                cameraInfo.getClass();
                                CaptureSession captureSession = (CaptureSession) scope.captureSession.get();
                                CameraDevices cameraDevices = (CameraDevices) scope.cameraDevices.get();
                                CameraInfoProvider cameraInfoProvider = (CameraInfoProvider) scope.cameraInfoProvider.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                CameraStateHolder stateHolder = (CameraStateHolder) scope.cameraStateHolder.get();
                                result = new CameraSetup(cameraInfo, captureSession, cameraDevices, cameraInfoProvider, threads, stateHolder);
                                break;
                            }
                        case 1:
                            {
                                // components.third and components.fifth are read as
                                // CameraDeviceInfo and UseCaseConfig and checked with NullChecks
                                // before any scope provider is resolved.
                                GraphComponents components = registry.components;
                                CameraDeviceInfo deviceInfo = (CameraDeviceInfo) components.third;
                                NullChecks.check(deviceInfo);
                                UseCaseConfig useCaseConfig = (UseCaseConfig) components.fifth;
                                NullChecks.check(useCaseConfig);
                                // This slot creates its own ComponentBinding from the registry and
                                // scope, with the arguments 18 and false as they stand. Slot 30,
                                // by contrast, reuses the binding already stored in
                                // components.fourth.
                                ComponentBinding componentBinding = new ComponentBinding(registry, scope, 18, false);
                                CameraScheduler scheduler = (CameraScheduler) scope.cameraScheduler.get();
                                CameraStateController stateController = (CameraStateController) scope.cameraStateController.get();
                                // Nine controllers are resolved in a fixed order and gathered in
                                // the collector. Its items list is the only source for the
                                // controller set passed to CaptureSession.
                                ElementCollector collector = new ElementCollector(1);
                                collector.add(scope.resultProcessor.get());
                                collector.add(scope.torchController.get());
                                collector.add(scope.requestController.get());
                                collector.add(scope.sensorRegionController.get());
                                collector.add(scope.surfaceProcessor.get());
                                collector.add(scope.cameraTimestamps.get());
                                collector.add(scope.cameraStateController.get());
                                collector.add(scope.frameSource.get());
                                collector.add(scope.requestBuilder.get());
                                ArrayList items = collector.items;
                                // The set's form depends on the item count. Zero items give the
                                // shared empty set, one item gives a singleton, and more are
                                // copied into a HashSet wrapped read-only, so equal entries
                                // collapse and the gathering order is not kept. With nine distinct
                                // controllers the third branch is taken and the set has nine
                                // members.
                                Set controllers = items.isEmpty() ? Collections.EMPTY_SET
                                        : items.size() == 1 ? Collections.singleton(items.get(0))
                                        : Collections.unmodifiableSet(new HashSet<>(items));
                                CompatSettings compatSettings = (CompatSettings) scope.compatSettings.get();
                                CameraStateHolder stateHolder = (CameraStateHolder) scope.cameraStateHolder.get();
                                CameraController cameraController = scope.cameraController;
                                // threads and cameraDevices are passed as providers rather than
                                // resolved values, so CaptureSession resolves them itself when it
                                // needs them. Every other argument is resolved here, before the
                                // constructor runs.
                                LazyProvider threadsProvider = scope.threads;
                                LazyProvider cameraDevicesProvider = scope.cameraDevices;
                                CameraCapabilities capabilities = (CameraCapabilities) scope.cameraCapabilities.get();
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                CameraStateRegistry stateRegistry = (CameraStateRegistry) components.sixth;
                                CameraCoordinator coordinator = (CameraCoordinator) scope.cameraCoordinator.get();
                                Context context = (Context) components.first;
                                // A CameraRepository is created from the registry's Context
                                // through the class's factory each time this slot is built.
                                CameraRepository repository = CameraRepository.factory.create(context);
                                result = new CaptureSession(deviceInfo, useCaseConfig, componentBinding, scheduler, stateController, controllers,
                                        compatSettings, stateHolder, cameraController, threadsProvider, cameraDevicesProvider, capabilities,
                                        cameraProperties, stateRegistry, coordinator, context, repository);
                                break;
                            }
                        case 2:
                            {
                                // CameraProperties only wraps the scope's metadata wrapper, and
                                // that wrapper is checked with Preconditions before it is wrapped.
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                Preconditions.checkParameterNotNull("cameraProperties", cameraProperties);
                                result = new CameraProperties(cameraProperties);
                                break;
                            }
                        case 3:
                            {
                                // Pairs the checked CameraInfo with the scope's CameraMetadata.
                                // Many slots below take the resulting wrapper as their
                                // cameraProperties argument.
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                result = new CameraMetadataWrapper(cameraInfo, metadata);
                                break;
                            }
                        case 4:
                            {
                                CameraDeviceInfo deviceInfo = (CameraDeviceInfo) registry.components.third;
                                NullChecks.check(deviceInfo);
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                // Metadata is injected from the device info's metadata provider
                                // for this camera id. A CameraAccessError is caught and logged
                                // under the CXCP tag, but only when SystemFlags.isLoggable()
                                // allows it. The error leaves result null, so this slot yields
                                // null instead of throwing, and callers must accept that null.
                                try {
                                    result = MetadataInjector.inject(deviceInfo.getMetadataProvider(), cameraInfo.cameraId);
                                    break;
                                } catch (CameraAccessError error) {
                                    if (SystemFlags.isLoggable()) {
                                        Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                                    }
                                    break;
                                }
                            }
                        case 5:
                            {
                                // CameraStateController combines the raw metadata with the sensor
                                // region controller, the thread dispatcher and the shared request
                                // listener.
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                SensorRegionController sensorRegionController = (SensorRegionController) scope.sensorRegionController.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                RequestListener requestListener = (RequestListener) scope.requestListener.get();
                                result = new CameraStateController(metadata, sensorRegionController, threads, requestListener);
                                break;
                            }
                        case 6:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                Preconditions.checkParameterNotNull("cameraQuirks", cameraQuirks);
                                // Auto flash is turned off when either of two quirk checks
                                // matches: the per-camera set from cameraQuirks contains
                                // ImageCaptureFailWithAutoFlashQuirk, or QuirkRegistry returns an
                                // entry for CrashWhenTakingPhotoWithAutoFlashAEModeQuirk. For
                                // example, a camera that matches neither check gets
                                // FLASH_AUTO_ENABLED.
                                boolean failsWithAutoFlash = cameraQuirks.getQuirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                                CameraFeature flashMode = QuirkRegistry.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null || failsWithAutoFlash
                                        ? CameraFeature.FLASH_AUTO_DISABLED : CameraFeature.FLASH_AUTO_ENABLED;
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                result = new SensorRegionController(cameraProperties, flashMode, threads);
                                break;
                            }
                        case 7:
                            {
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                StreamMapping streamMapping = (StreamMapping) scope.streamMapping.get();
                                // QuirkManager is built from the raw metadata and the
                                // StreamMapping. Slots 6, 15, 17, 24, 27 and 30 read quirks
                                // through it.
                                result = new QuirkManager(metadata, streamMapping);
                                break;
                            }
                        case 8:
                            {
                                StreamConfigurationMap map = (StreamConfigurationMap) scope.streamConfigurationMap.get();
                                CharacteristicsReader characteristicsReader = (CharacteristicsReader) scope.characteristicsReader.get();
                                // StreamMapping combines the stream configuration map with the
                                // characteristics reader, and both are resolved from the scope
                                // first.
                                result = new StreamMapping(map, characteristicsReader);
                                break;
                            }
                        case 9:
                            {
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                // With no metadata, this slot yields null rather than failing.
                                // Otherwise the metadata must be a MetadataReaderImpl, as the cast
                                // requires, and the map is read with the standard
                                // SCALER_STREAM_CONFIGURATION_MAP key after that key is checked.
                                if (metadata != null) {
                                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                                    Preconditions.checkValueNotNull("SCALER_STREAM_CONFIGURATION_MAP", key);
                                    result = (StreamConfigurationMap) ((MetadataReaderImpl) metadata).get(key);
                                }
                                break;
                            }
                        case 10:
                            {
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                StreamConfigurationMap map = (StreamConfigurationMap) scope.streamConfigurationMap.get();
                                result = new CharacteristicsReader(metadata);
                                break;
                            }
                        case 11:
                            {
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                // The camera executor comes from registry.components.second, read
                                // as an ExecutorProvider, and is checked first. The same executor
                                // reaches the scope through the dispatcher and is also handed to
                                // ThreadDispatcher directly, next to that dispatcher.
                                Executor executor = ((ExecutorProvider) registry.components.second).executor;
                                Preconditions.checkValueNotNull("getCameraExecutor(...)", executor);
                                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                                // The scope context combines a PipelineLauncher that has no job
                                // with the dispatcher, then adds a thread name built from the
                                // camera id. For camera id "0" the name is CXCP-UseCase-0.
                                ScopedFuture combinedContext = AsyncCombiner.combine(new PipelineLauncher(null), dispatcher);
                                String scopeName = "CXCP-UseCase-" + cameraInfo.cameraId;
                                ContextScope useCaseScope = PipelineScope.create(combinedContext.with(new ThreadNamer(scopeName)));
                                result = new ThreadDispatcher(useCaseScope, executor, dispatcher);
                                break;
                            }
                        // Slots 12, 19, 22, 23 and 26 take no dependencies and only construct
                        // their type.
                        case 12:
                            result = new RequestListener();
                            break;
                        case 13:
                            {
                                // ResultProcessor depends only on the ImageCaptureController,
                                // which slot 14 builds from the metadata wrapper, the threads and
                                // the request listener.
                                ImageCaptureController imageCaptureController = (ImageCaptureController) scope.imageCaptureController.get();
                                result = new ResultProcessor(imageCaptureController);
                                break;
                            }
                        case 14:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                RequestListener requestListener = (RequestListener) scope.requestListener.get();
                                result = new ImageCaptureController(cameraProperties, threads, requestListener);
                                break;
                            }
                        case 15:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                SensorRegionController sensorRegionController = (SensorRegionController) scope.sensorRegionController.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                CameraTimestamps cameraTimestamps = (CameraTimestamps) scope.cameraTimestamps.get();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                Preconditions.checkParameterNotNull("cameraQuirks", cameraQuirks);
                                // Torch mode depends only on the per-camera quirk set. It is
                                // TORCH_FLASH_REQUIRED when that set contains
                                // TorchFlashRequiredFor3aUpdateQuirk, and TORCH_FLASH_NOT_REQUIRED
                                // otherwise.
                                CameraFeature torchMode = cameraQuirks.getQuirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class)
                                        ? CameraFeature.TORCH_FLASH_REQUIRED : CameraFeature.TORCH_FLASH_NOT_REQUIRED;
                                result = new TorchController(cameraProperties, sensorRegionController, threads, cameraTimestamps, torchMode);
                                break;
                            }
                        case 16:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                SensorRegionController sensorRegionController = (SensorRegionController) scope.sensorRegionController.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                // CameraTimestamps uses the same metadata wrapper, sensor region
                                // controller and threads as the neighbouring controllers.
                                result = new CameraTimestamps(cameraProperties, sensorRegionController, threads);
                                break;
                            }
                        case 17:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                Preconditions.checkParameterNotNull("cameraQuirks", cameraQuirks);
                                // AF regions are marked flipped only when the per-camera quirk set
                                // contains AfRegionFlipHorizontallyQuirk. The CameraInfoAdapter
                                // comes from a scope method rather than a lazy provider, as it
                                // also does in slot 20.
                                CameraFeature afRegionMode = cameraQuirks.getQuirks().contains(AfRegionFlipHorizontallyQuirk.class)
                                        ? CameraFeature.AF_REGION_FLIPPED : CameraFeature.AF_REGION_NOT_FLIPPED;
                                SensorRegionController sensorRegionController = (SensorRegionController) scope.sensorRegionController.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                CameraInfoAdapter cameraInfoAdapter = scope.getCameraInfoAdapter();
                                result = new RequestController(cameraProperties, afRegionMode, sensorRegionController, threads, cameraInfoAdapter);
                                break;
                            }
                        case 18:
                            {
                                TorchController torchController = (TorchController) scope.torchController.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                // SurfaceProcessor is built on top of the TorchController, so
                                // resolving it also resolves the torch controller's own
                                // dependencies.
                                result = new SurfaceProcessor(torchController, threads);
                                break;
                            }
                        case 19:
                            result = new FrameSource();
                            break;
                        case 20:
                            {
                                CameraInfoAdapter cameraInfoAdapter = scope.getCameraInfoAdapter();
                                result = new RequestBuilder(cameraInfoAdapter);
                                break;
                            }
                        case 21:
                            {
                                CameraCompatFlags compatFlags = (CameraCompatFlags) scope.compatFlags.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                RequestListener requestListener = (RequestListener) scope.requestListener.get();
                                // All three dependencies are resolved first and only then checked,
                                // so an exception from a provider is raised before any of these
                                // checks runs.
                                Preconditions.checkParameterNotNull("compat", compatFlags);
                                Preconditions.checkParameterNotNull("threads", threads);
                                Preconditions.checkParameterNotNull("requestListener", requestListener);
                                result = new CompatSettings(compatFlags, threads, requestListener);
                                break;
                            }
                        case 22:
                            result = new CameraCompatFlags();
                            break;
                        case 23:
                            result = new CameraStateHolder();
                            break;
                        case 24:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                CameraStateHolder stateHolder = (CameraStateHolder) scope.cameraStateHolder.get();
                                ExposureController exposureController = (ExposureController) scope.exposureController.get();
                                FrameBuffer frameBuffer = (FrameBuffer) scope.frameBuffer.get();
                                RequestController requestController = (RequestController) scope.requestController.get();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                CameraCapabilities capabilities = (CameraCapabilities) scope.cameraCapabilities.get();
                                StreamMapping streamMapping = (StreamMapping) scope.streamMapping.get();
                                FrameTransformer frameTransformer = (FrameTransformer) scope.frameTransformer.get();
                                // configContext is read as a plain scope field, unlike the other
                                // ten arguments, which are resolved through providers or taken
                                // from the checked CameraInfo.
                                ConfigContext configContext = scope.configContext;
                                result = new CameraSessionControls(cameraProperties, cameraInfo, stateHolder, exposureController, frameBuffer,
                                        requestController, cameraQuirks, capabilities, streamMapping, frameTransformer, configContext);
                                break;
                            }
                        case 25:
                            {
                                RequestBuilder requestBuilder = (RequestBuilder) scope.requestBuilder.get();
                                ResultProcessor resultProcessor = (ResultProcessor) scope.resultProcessor.get();
                                CameraTimestamps cameraTimestamps = (CameraTimestamps) scope.cameraTimestamps.get();
                                CameraStateController stateController = (CameraStateController) scope.cameraStateController.get();
                                // ExposureController ties together the request builder, the result
                                // processor, the timestamps and the state controller, and each of
                                // these is resolved from the scope.
                                result = new ExposureController(requestBuilder, resultProcessor, cameraTimestamps, stateController);
                                break;
                            }
                        case 26:
                            result = new FrameBuffer();
                            break;
                        case 27:
                            {
                                String cameraIdString = (String) scope.cameraIdString.get();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                Preconditions.checkParameterNotNull("cameraIdString", cameraIdString);
                                Preconditions.checkParameterNotNull("cameraQuirks", cameraQuirks);
                                // The identifier receives the QuirkSettings taken from the manager
                                // rather than the manager itself. Both the id string and the
                                // manager are checked first.
                                QuirkSettings quirks = cameraQuirks.getQuirks();
                                result = new CameraIdentifier(cameraIdString, quirks);
                                break;
                            }
                        case 28:
                            {
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                // Yields the camera id string from CameraInfo itself rather than a
                                // new object, after both the CameraInfo and the id have been
                                // checked.
                                result = cameraInfo.cameraId;
                                NullChecks.check(result);
                                break;
                            }
                        case 29:
                            {
                                // registry.prepare() runs each time this slot is built, and before
                                // the FrameTransformer is constructed. FrameTransformer itself
                                // takes no arguments.
                                registry.prepare();
                                result = new FrameTransformer();
                                break;
                            }
                        case 30:
                            {
                                FrameBuffer frameBuffer = (FrameBuffer) scope.frameBuffer.get();
                                RequestListener requestListener = (RequestListener) scope.requestListener.get();
                                CameraInfo cameraInfo = scope.cameraInfo;
                                cameraInfo.getClass();
                                QuirkManager cameraQuirks = (QuirkManager) scope.cameraQuirks.get();
                                CameraScheduler scheduler = (CameraScheduler) scope.cameraScheduler.get();
                                // Camera flags come from a scope method, not a lazy provider. The
                                // state registry and the binding come from the registry's
                                // components rather than from the scope.
                                CameraFlags cameraFlags = scope.getCameraFlags();
                                CameraMetadata metadata = (CameraMetadata) scope.cameraMetadata.get();
                                GraphComponents components = registry.components;
                                CameraStateRegistry stateRegistry = (CameraStateRegistry) components.sixth;
                                ComponentBinding componentBinding = (ComponentBinding) components.fourth;
                                NullChecks.check(componentBinding);
                                result = new CameraCoordinator(frameBuffer, requestListener, cameraInfo, cameraQuirks, scheduler, cameraFlags,
                                        metadata, stateRegistry, componentBinding);
                                break;
                            }
                        case 31:
                            {
                                CameraMetadataWrapper cameraProperties = (CameraMetadataWrapper) scope.cameraProperties.get();
                                ResultProcessor resultProcessor = (ResultProcessor) scope.resultProcessor.get();
                                TorchController torchController = (TorchController) scope.torchController.get();
                                RequestController requestController = (RequestController) scope.requestController.get();
                                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) scope.surfaceProcessor.get();
                                CameraTimestamps cameraTimestamps = (CameraTimestamps) scope.cameraTimestamps.get();
                                CameraStateController stateController = (CameraStateController) scope.cameraStateController.get();
                                RequestBuilder requestBuilder = (RequestBuilder) scope.requestBuilder.get();
                                CameraScheduler scheduler = (CameraScheduler) scope.cameraScheduler.get();
                                CompatSettings compatSettings = (CompatSettings) scope.compatSettings.get();
                                CaptureSession captureSession = (CaptureSession) scope.captureSession.get();
                                ThreadDispatcher threads = (ThreadDispatcher) scope.threads.get();
                                FrameSource frameSource = (FrameSource) scope.frameSource.get();
                                // Resolving these thirteen dependencies can trigger their own
                                // providers in turn, so building this slot may build much of the
                                // per-camera graph before the constructor runs.
                                result = new CameraSessionController(cameraProperties, resultProcessor, torchController, requestController,
                                        surfaceProcessor, cameraTimestamps, stateController, requestBuilder, scheduler, compatSettings,
                                        captureSession, threads, frameSource);
                                break;
                            }
                        default:
                            throw new AssertionError(slot);
                    }
                    return result;
                }
            case 5:
                {
                    // Kind 5 reads the container as target and the ComponentGraph as extra.
                    // components holds the six parts stored by the graph-building slot of the
                    // default branch: graph info, config, processor, stream graph, surface tracker
                    // and backend, in first to sixth.
                    CameraComponentContainer container = (CameraComponentContainer) this.target;
                    ComponentGraph componentGraph = (ComponentGraph) this.extra;
                    GraphComponents components = (GraphComponents) componentGraph.components;
                    int slot = this.index;
                    Object result;
                    switch (slot) {
                        case 0:
                            {
                                // Slot 0 builds the CameraGraph. It takes the controller scope,
                                // device opener and session factory from the graph's own lazy
                                // providers, which must already be set on the ComponentGraph when
                                // this runs.
                                TaskScope controllerScope = (TaskScope) ((LazyProvider) componentGraph.scopeProvider).get();
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                StrictModeConfig strictMode = (StrictModeConfig) container.strictMode.get();
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                GraphProcessor graphProcessor = (GraphProcessor) components.third;
                                SurfaceTracker surfaceTracker = (SurfaceTracker) components.fifth;
                                CameraDeviceOpener deviceOpener = (CameraDeviceOpener) ((LazyProvider) componentGraph.deviceOpenerProvider).get();
                                CameraExtensionSession sessionFactory = (CameraExtensionSession) ((LazyProvider) componentGraph.sessionProvider).get();
                                // The builder's threads, quirks and strict mode come from
                                // componentGraph.container, while the graph's own come from this
                                // provider's target. In the graph-building slot both are set to
                                // the same container.
                                CameraComponentContainer graphContainer = (CameraComponentContainer) componentGraph.container;
                                CameraThreads builderThreads = (CameraThreads) graphContainer.threads.get();
                                GraphConfig builderConfig = (GraphConfig) components.second;
                                NullChecks.check(builderConfig);
                                StreamGraphImpl builderStreamGraph = (StreamGraphImpl) components.fourth;
                                CameraFeatureResolver builderQuirks = (CameraFeatureResolver) graphContainer.quirks.get();
                                StrictModeConfig builderStrictMode = (StrictModeConfig) graphContainer.strictMode.get();
                                Preconditions.checkParameterNotNull("threads", builderThreads);
                                Preconditions.checkParameterNotNull("graphConfig", builderConfig);
                                Preconditions.checkParameterNotNull("quirks", builderQuirks);
                                Preconditions.checkParameterNotNull("strictMode", builderStrictMode);
                                // The GraphConfigBuilder is filled field by field rather than
                                // through a constructor. Its four resolved inputs are checked
                                // before it is filled, but the stream graph is stored without a
                                // check.
                                GraphConfigBuilder configBuilder = new GraphConfigBuilder();
                                configBuilder.threads = builderThreads;
                                configBuilder.graphConfig = builderConfig;
                                configBuilder.streamGraph = builderStreamGraph;
                                configBuilder.quirks = builderQuirks;
                                configBuilder.strictMode = builderStrictMode;
                                RequestSequencer requestSequencer = (RequestSequencer) container.requestSequencer.get();
                                CameraSurfaceManager surfaceManager = (CameraSurfaceManager) container.cameraSurfaceManager.get();
                                CameraFeatureResolver featureResolver = (CameraFeatureResolver) container.quirks.get();
                                SessionComponents sessionComponents = (SessionComponents) container.sessionComponents.get();
                                CameraGraphInfo graphInfo = (CameraGraphInfo) components.first;
                                CameraBackend cameraBackend = (CameraBackend) components.sixth;
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                FrameRecorder frameRecorder = (FrameRecorder) container.frameRecorder.get();
                                result = new CameraGraph(controllerScope, threads, strictMode, graphConfig, graphProcessor, surfaceTracker,
                                        deviceOpener, sessionFactory, configBuilder, requestSequencer, surfaceManager, featureResolver,
                                        sessionComponents, graphInfo, cameraBackend, streamGraph, frameRecorder);
                                break;
                            }
                        case 1:
                            {
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                PipelineJob pipelineJob = (PipelineJob) container.pipelineJob.get();
                                Preconditions.checkParameterNotNull("threads", threads);
                                Preconditions.checkParameterNotNull("cameraPipeJob", pipelineJob);
                                // Slot 1 makes the controller scope: a launcher bound to the
                                // pipeline job, combined with the camera executor and the thread
                                // name CXCP-Camera2Controller.
                                result = PipelineScope.create(AsyncCombiner.combine(new PipelineLauncher(pipelineJob),
                                        AsyncCombiner.combine(threads.executor, new ThreadNamer("CXCP-Camera2Controller"))));
                                break;
                            }
                        case 2:
                            {
                                // The camera manager is passed as a provider, so the opener
                                // resolves it itself later. The opener is bound to
                                // graphConfig.cameraId and to the pipeline job.
                                LazyProvider cameraManager = container.cameraManager;
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                PipelineJob pipelineJob = (PipelineJob) container.pipelineJob.get();
                                Preconditions.checkParameterNotNull("cameraManager", cameraManager);
                                Preconditions.checkParameterNotNull("threads", threads);
                                Preconditions.checkParameterNotNull("cameraPipeJob", pipelineJob);
                                String cameraId = graphConfig.cameraId;
                                result = new CameraDeviceOpener(cameraManager, threads, cameraId, pipelineJob);
                                break;
                            }
                        case 3:
                            {
                                // Slot 3 picks the session factory. The five candidates are plain
                                // ComponentProvider objects, not LazyFactory wrappers, so the
                                // chosen one builds a new instance each time this slot runs.
                                ComponentProvider androidMProvider = (ComponentProvider) componentGraph.androidMProvider;
                                ComponentProvider androidMHighSpeedProvider = (ComponentProvider) componentGraph.androidMHighSpeedProvider;
                                ComponentProvider androidNProvider = (ComponentProvider) componentGraph.androidNProvider;
                                ComponentProvider androidPProvider = (ComponentProvider) componentGraph.androidPProvider;
                                ComponentProvider androidExtensionProvider = (ComponentProvider) componentGraph.androidExtensionProvider;
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                Preconditions.checkParameterNotNull("androidMProvider", androidMProvider);
                                Preconditions.checkParameterNotNull("androidMHighSpeedProvider", androidMHighSpeedProvider);
                                Preconditions.checkParameterNotNull("androidNProvider", androidNProvider);
                                Preconditions.checkParameterNotNull("androidPProvider", androidPProvider);
                                Preconditions.checkParameterNotNull("androidExtensionProvider", androidExtensionProvider);
                                // Mode 2 needs API 31 or higher and throws below that instead of
                                // falling back. Otherwise API 28 or higher always uses the P
                                // provider, whatever the mode; below 28, mode 1 selects high speed
                                // and all other modes use N, or M below API 24.
                                int sessionMode = graphConfig.sessionMode;
                                if (sessionMode == 2) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                        throw new IllegalStateException("Cannot use Extension sessions below Android S");
                                    }
                                    result = (CameraExtensionSession) androidExtensionProvider.get();
                                    break;
                                }
                                // For example, sessionMode 0 on API 30 uses androidPProvider, slot
                                // 7, which gives a CameraSessionBuilder. sessionMode 1 on API 26
                                // uses androidMHighSpeedProvider, slot 5, which gives a
                                // CameraFrameSource. sessionMode 0 on API 23 uses
                                // androidMProvider, slot 4, which gives a StreamFactory. Each
                                // result is cast to CameraExtensionSession.
                                result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (CameraExtensionSession) androidPProvider.get()
                                        : sessionMode == 1 ? (CameraExtensionSession) androidMHighSpeedProvider.get()
                                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (CameraExtensionSession) androidNProvider.get()
                                        : (CameraExtensionSession) androidMProvider.get();
                                break;
                            }
                        case 4:
                            {
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                // Slots 4 and 6 both build a StreamFactory from the same threads,
                                // stream graph and config. They differ only in the last argument:
                                // 0 for the M candidate and 1 for the N candidate.
                                result = new StreamFactory(threads, streamGraph, graphConfig, 0);
                                break;
                            }
                        case 5:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                // The high-speed candidate needs only the stream graph and the
                                // threads, not the graph config.
                                result = new CameraFrameSource(streamGraph, threads);
                                break;
                            }
                        case 6:
                            {
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                result = new StreamFactory(threads, streamGraph, graphConfig, 1);
                                break;
                            }
                        case 7:
                            {
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                // The candidate used on API 28 and above, for every mode except 2,
                                // builds a CameraSessionBuilder from the threads, config and
                                // stream graph.
                                result = new CameraSessionBuilder(threads, graphConfig, streamGraph);
                                break;
                            }
                        case 8:
                            {
                                CameraThreads threads = (CameraThreads) container.threads.get();
                                GraphConfig graphConfig = (GraphConfig) components.second;
                                NullChecks.check(graphConfig);
                                StreamGraphImpl streamGraph = (StreamGraphImpl) components.fourth;
                                CameraStreamConfig streamConfig = (CameraStreamConfig) container.streamConfig.get();
                                StrictModeConfig strictMode = (StrictModeConfig) container.strictMode.get();
                                // The extension candidate is the only one that also takes the
                                // container's stream config and strict-mode setting.
                                result = new CameraBackendSession(threads, graphConfig, streamGraph, streamConfig, strictMode);
                                break;
                            }
                        default:
                            throw new AssertionError(slot);
                    }
                    return result;
                }
            default:
                {
                    // Any kind other than 4 and 5 lands here. target is read as a
                    // CameraComponentContainer and extra as a CameraProviderSet, whose binding
                    // carries the GraphConfig in first and the CameraGraphInfo in second. The
                    // index from 0 to 17 picks the product, and any other value throws
                    // AssertionError.
                    Object result;
                    switch (this.index) {
                        case 0:
                            {
                                GraphConfig graphConfig = (GraphConfig) ((CameraProviderSet) this.extra).binding.first;
                                NullChecks.check(graphConfig);
                                CameraMetadata metadata = (CameraMetadata) ((CameraProviderSet) this.extra).cameraMetadata.get();
                                GraphProcessor graphProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                // Slot 0 assembles the graph-level parts. graphProcessor is
                                // resolved twice from the same provider and passed in two
                                // positions, and clockSynchronizer comes from the container rather
                                // than from the provider set.
                                GraphProcessor listenerProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((CameraProviderSet) this.extra).streamGraph.get();
                                SurfaceTracker surfaceTracker = (SurfaceTracker) ((CameraProviderSet) this.extra).surfaceTracker.get();
                                CameraGraph cameraGraph = (CameraGraph) ((CameraProviderSet) this.extra).cameraController.get();
                                FrameDistributor frameDistributor = (FrameDistributor) ((CameraProviderSet) this.extra).frameDistributor.get();
                                FrameCaptureQueue frameCaptureQueue = (FrameCaptureQueue) ((CameraProviderSet) this.extra).frameCaptureQueue.get();
                                ClockSynchronizer clockSynchronizer = (ClockSynchronizer) ((CameraComponentContainer) this.target).clockSynchronizer.get();
                                CameraProviderSet providers = (CameraProviderSet) this.extra;
                                CameraGraphInfo graphInfo = (CameraGraphInfo) providers.binding.second;
                                ListenerCoordinator listenerCoordinator = (ListenerCoordinator) providers.listenerCoordinator.get();
                                CaptureResultListener captureResultListener = (CaptureResultListener) ((CameraProviderSet) this.extra).captureResultListener.get();
                                Listener3A listener3A = (Listener3A) ((CameraProviderSet) this.extra).listener3A.get();
                                TaskScope graphScope = (TaskScope) ((CameraProviderSet) this.extra).graphScope.get();
                                CaptureSettings captureSettings = (CaptureSettings) ((CameraProviderSet) this.extra).captureSettings.get();
                                result = new GraphAssembler(graphConfig, metadata, graphProcessor, listenerProcessor, streamGraph, surfaceTracker,
                                        cameraGraph, frameDistributor, frameCaptureQueue, clockSynchronizer, graphInfo, listenerCoordinator,
                                        captureResultListener, listener3A, graphScope, captureSettings);
                                break;
                            }
                        case 1:
                            {
                                GraphConfig graphConfig = (GraphConfig) ((CameraProviderSet) this.extra).binding.first;
                                NullChecks.check(graphConfig);
                                CameraBackend cameraBackend = (CameraBackend) ((CameraProviderSet) this.extra).cameraBackend.get();
                                Preconditions.checkParameterNotNull("cameraBackend", cameraBackend);
                                String cameraId = graphConfig.cameraId;
                                Preconditions.checkParameterNotNull("cameraId", cameraId);
                                // Slot 1 asks the backend's camera factory for the metadata of the
                                // configured camera id, after both the backend and the id have
                                // been checked.
                                result = cameraBackend.cameraFactory.getMetadata(cameraId);
                                break;
                            }
                        case 2:
                            {
                                CameraBackendRegistry cameraBackends = (CameraBackendRegistry) ((CameraComponentContainer) this.target).cameraBackends.get();
                                NullChecks.check((GraphConfig) ((CameraProviderSet) this.extra).binding.first);
                                CameraContext cameraContext = (CameraContext) ((CameraComponentContainer) this.target).cameraContext.get();
                                Preconditions.checkParameterNotNull("cameraBackends", cameraBackends);
                                Preconditions.checkParameterNotNull("cameraContext", cameraContext);
                                // Slot 2 yields the backend registry's default backend as it is,
                                // after checking the config, the backends and the camera context.
                                result = cameraBackends.defaultBackend;
                                NullChecks.check(result);
                                break;
                            }
                        case 3:
                            {
                                CameraThreads threads = (CameraThreads) ((CameraComponentContainer) this.target).threads.get();
                                ComponentBinding componentBinding = ((CameraProviderSet) this.extra).binding;
                                CameraGraphInfo graphInfo = (CameraGraphInfo) componentBinding.second;
                                GraphConfig graphConfig = (GraphConfig) componentBinding.first;
                                NullChecks.check(graphConfig);
                                ListenerRegistry listenerRegistry = (ListenerRegistry) ((CameraProviderSet) this.extra).listenerRegistry.get();
                                List listeners = (List) ((CameraProviderSet) this.extra).listeners.get();
                                CameraFeatureResolver featureResolver = (CameraFeatureResolver) ((CameraComponentContainer) this.target).quirks.get();
                                // The GraphProcessor receives the resolved listener list and the
                                // container's feature resolver, next to the threads, graph info
                                // and config.
                                result = new GraphProcessor(threads, graphInfo, graphConfig, listenerRegistry, listeners, featureResolver);
                                break;
                            }
                        case 4:
                            result = new ListenerRegistry();
                            break;
                        case 5:
                            {
                                GraphConfig graphConfig = (GraphConfig) ((CameraProviderSet) this.extra).binding.first;
                                NullChecks.check(graphConfig);
                                ListenerRegistry listenerRegistry = (ListenerRegistry) ((CameraProviderSet) this.extra).listenerRegistry.get();
                                FrameDistributor frameDistributor = (FrameDistributor) ((CameraProviderSet) this.extra).frameDistributor.get();
                                Preconditions.checkParameterNotNull("listener3A", listenerRegistry);
                                Preconditions.checkParameterNotNull("frameDistributor", frameDistributor);
                                // The registry comes first, followed by the distributor and then
                                // the caller's listeners in their configured order.
                                ArrayList listeners = ListUtils.mutableListOf(new FrameListener[]{listenerRegistry});
                                listeners.add(frameDistributor);
                                // With two configured listeners A and B the list becomes registry,
                                // distributor, A, B. An empty configured list leaves only the
                                // first two entries. The result is a mutable list.
                                listeners.addAll(graphConfig.listeners);
                                result = listeners;
                                break;
                            }
                        case 6:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((CameraProviderSet) this.extra).streamGraph.get();
                                FrameCaptureQueue frameCaptureQueue = (FrameCaptureQueue) ((CameraProviderSet) this.extra).frameCaptureQueue.get();
                                CameraMetadata metadata = (CameraMetadata) ((CameraProviderSet) this.extra).cameraMetadata.get();
                                SystemClockOffsets clockOffsets = (SystemClockOffsets) ((CameraProviderSet) this.extra).systemClockOffsets.get();
                                Preconditions.checkParameterNotNull("streamGraphImpl", streamGraph);
                                Preconditions.checkParameterNotNull("frameCaptureQueue", frameCaptureQueue);
                                Preconditions.checkParameterNotNull("cameraMetadata", metadata);
                                Preconditions.checkParameterNotNull("systemClockOffsets", clockOffsets);
                                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                                Preconditions.checkValueNotNull("SENSOR_INFO_TIMESTAMP_SOURCE", key);
                                // The metadata must be a MetadataReaderImpl for this read. A
                                // missing value counts as not realtime, as does any value other
                                // than SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME, such as the UNKNOWN
                                // constant.
                                Integer timestampSource = (Integer) ((MetadataReaderImpl) metadata).get(key);
                                // A realtime timestamp source means sensor timestamps share the realtime clock.
                                boolean realtime = timestampSource != null
                                        && timestampSource.intValue() == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME;
                                result = new FrameDistributor(streamGraph, frameCaptureQueue, realtime);
                                break;
                            }
                        case 7:
                            {
                                CameraMetadata metadata = (CameraMetadata) ((CameraProviderSet) this.extra).cameraMetadata.get();
                                GraphConfig graphConfig = (GraphConfig) ((CameraProviderSet) this.extra).binding.first;
                                NullChecks.check(graphConfig);
                                Preconditions.checkParameterNotNull("threads", (CameraThreads) ((CameraComponentContainer) this.target).threads.get());
                                // Each StreamGraphImpl gets its own new CameraResultMapper. The
                                // camera controller comes directly from the provider set rather
                                // than through a lazy provider.
                                CameraResultMapper resultMapper = new CameraResultMapper();
                                CameraController cameraController = ((CameraProviderSet) this.extra).cameraController;
                                result = new StreamGraphImpl(metadata, graphConfig, resultMapper, cameraController);
                                break;
                            }
                        case 8:
                            {
                                ComponentBinding componentBinding = ((CameraProviderSet) this.extra).binding;
                                CameraGraphInfo graphInfo = (CameraGraphInfo) componentBinding.second;
                                GraphConfig graphConfig = (GraphConfig) componentBinding.first;
                                NullChecks.check(graphConfig);
                                CameraBackend cameraBackend = (CameraBackend) ((CameraProviderSet) this.extra).cameraBackend.get();
                                CameraContext cameraContext = (CameraContext) ((CameraComponentContainer) this.target).cameraContext.get();
                                GraphProcessor graphProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                StreamGraph streamGraph = (StreamGraph) ((CameraProviderSet) this.extra).streamGraph.get();
                                SurfaceTracker surfaceTracker = (SurfaceTracker) ((CameraProviderSet) this.extra).surfaceTracker.get();
                                Preconditions.checkParameterNotNull("cameraBackend", cameraBackend);
                                Preconditions.checkParameterNotNull("cameraContext", cameraContext);
                                Preconditions.checkParameterNotNull("graphProcessor", graphProcessor);
                                Preconditions.checkParameterNotNull("streamGraph", streamGraph);
                                Preconditions.checkParameterNotNull("surfaceTracker", surfaceTracker);
                                CameraContextHolder contextHolder = cameraBackend.contextHolder;
                                StreamGraphImpl streamGraphImpl = (StreamGraphImpl) streamGraph;
                                Preconditions.checkParameterNotNull("graphConfig", graphConfig);
                                // The six components are fixed here and read by every kind 5
                                // provider created below through componentGraph.components.
                                GraphComponents components = new GraphComponents();
                                components.first = graphInfo;
                                components.second = graphConfig;
                                components.third = graphProcessor;
                                components.fourth = streamGraphImpl;
                                components.fifth = surfaceTracker;
                                components.sixth = cameraBackend;
                                // The kind 5 providers take the backend's own container from its
                                // context holder, not this provider's target. The graph's threads,
                                // quirks, strict mode and other container services therefore come
                                // from the backend's container.
                                CameraComponentContainer graphContainer = (CameraComponentContainer) contextHolder.container;
                                ComponentGraph componentGraph = new ComponentGraph();
                                componentGraph.container = graphContainer;
                                componentGraph.components = components;
                                // Every ComponentGraph field must be set before
                                // graphProvider.get() runs. Slot 0 of kind 5 reads scopeProvider,
                                // deviceOpenerProvider and sessionProvider, and slot 3 reads the
                                // five session candidates. The scope, opener, session and graph
                                // slots are wrapped with LazyFactory.of, while the five candidates
                                // stay plain providers.
                                componentGraph.scopeProvider = LazyFactory.of(new ComponentProvider(1, 5, graphContainer, componentGraph));
                                componentGraph.deviceOpenerProvider = LazyFactory.of(new ComponentProvider(2, 5, graphContainer, componentGraph));
                                componentGraph.androidMProvider = new ComponentProvider(4, 5, graphContainer, componentGraph);
                                componentGraph.androidMHighSpeedProvider = new ComponentProvider(5, 5, graphContainer, componentGraph);
                                componentGraph.androidNProvider = new ComponentProvider(6, 5, graphContainer, componentGraph);
                                componentGraph.androidPProvider = new ComponentProvider(7, 5, graphContainer, componentGraph);
                                componentGraph.androidExtensionProvider = new ComponentProvider(8, 5, graphContainer, componentGraph);
                                componentGraph.sessionProvider = LazyFactory.of(new ComponentProvider(3, 5, graphContainer, componentGraph));
                                componentGraph.graphProvider = LazyFactory.of(new ComponentProvider(0, 5, graphContainer, componentGraph));
                                // Resolving the graph provider runs kind 5 slot 0. That slot in
                                // turn resolves the scope, the device opener and the session
                                // factory through the providers just stored.
                                result = (CameraGraph) ((LazyProvider) componentGraph.graphProvider).get();
                                // The new graph is added to the backend's activeGraphs while
                                // holding cameraBackend.lock, so the add is serialised with any
                                // other code that synchronises on that lock.
                                synchronized (cameraBackend.lock) {
                                    cameraBackend.activeGraphs.add(result);
                                }
                                NullChecks.check(result);
                                break;
                            }
                        case 9:
                            {
                                StreamGraphImpl streamGraph = (StreamGraphImpl) ((CameraProviderSet) this.extra).streamGraph.get();
                                CameraController cameraController = ((CameraProviderSet) this.extra).cameraController;
                                CameraSurfaceManager surfaceManager = (CameraSurfaceManager) ((CameraComponentContainer) this.target).cameraSurfaceManager.get();
                                Preconditions.checkParameterNotNull("streamGraphImpl", streamGraph);
                                Preconditions.checkParameterNotNull("cameraController", cameraController);
                                Preconditions.checkParameterNotNull("cameraSurfaceManager", surfaceManager);
                                // The tracker receives the stream graph's own TimeSourceHolder
                                // object, so both refer to the same time source.
                                TimeSourceHolder timeSource = streamGraph.timeSource;
                                result = new SurfaceTracker(streamGraph, cameraController, surfaceManager, timeSource);
                                break;
                            }
                        case 10:
                            result = new FrameCaptureQueue();
                            break;
                        case 11:
                            {
                                // Samples the gap between clock reads a few times before creating the offsets.
                                long bestNanoGap = Long.MAX_VALUE;
                                long bestRealtimeGap = Long.MAX_VALUE;
                                for (int round = 0; round < 3; round++) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    System.currentTimeMillis();
                                    long gap = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos;
                                    if (gap < bestRealtimeGap) {
                                        bestRealtimeGap = gap;
                                    }
                                }
                                for (int round = 0; round < 3; round++) {
                                    long nanoTime = System.nanoTime();
                                    SystemClock.elapsedRealtimeNanos();
                                    long nanoTimeAfter = System.nanoTime();
                                    long gap = nanoTimeAfter - nanoTime;
                                    if (gap < bestNanoGap) {
                                        bestNanoGap = gap;
                                    }
                                }
                                result = new SystemClockOffsets();
                                break;
                            }
                        case 12:
                            {
                                Listener3A listener3A = (Listener3A) ((CameraProviderSet) this.extra).listener3A.get();
                                GraphProcessor graphProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                TaskScope graphScope = (TaskScope) ((CameraProviderSet) this.extra).graphScope.get();
                                // ListenerCoordinator and the CaptureResultListener of slot 15
                                // take the same three dependencies: the 3A listener, the graph
                                // processor and the graph scope.
                                result = new ListenerCoordinator(listener3A, graphProcessor, graphScope);
                                break;
                            }
                        case 13:
                            result = new Listener3A();
                            break;
                        case 14:
                            {
                                CameraThreads threads = (CameraThreads) ((CameraComponentContainer) this.target).threads.get();
                                PipelineJob pipelineJob = (PipelineJob) ((CameraComponentContainer) this.target).pipelineJob.get();
                                Preconditions.checkParameterNotNull("threads", threads);
                                Preconditions.checkParameterNotNull("cameraPipeJob", pipelineJob);
                                // The graph scope has the same shape as kind 5 slot 1: a launcher
                                // bound to the pipeline job, the camera executor and a thread
                                // name, here CXCP-Graph.
                                result = PipelineScope.create(AsyncCombiner.combine(new PipelineLauncher(pipelineJob),
                                        AsyncCombiner.combine(threads.executor, new ThreadNamer("CXCP-Graph"))));
                                break;
                            }
                        case 15:
                            {
                                Listener3A listener3A = (Listener3A) ((CameraProviderSet) this.extra).listener3A.get();
                                GraphProcessor graphProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                TaskScope graphScope = (TaskScope) ((CameraProviderSet) this.extra).graphScope.get();
                                result = new CaptureResultListener(listener3A, graphProcessor, graphScope);
                                break;
                            }
                        case 16:
                            {
                                GraphProcessor graphProcessor = (GraphProcessor) ((CameraProviderSet) this.extra).graphProcessor.get();
                                CameraMetadata metadata = (CameraMetadata) ((CameraProviderSet) this.extra).cameraMetadata.get();
                                CameraStateTracker stateTracker = (CameraStateTracker) ((CameraProviderSet) this.extra).stateTracker.get();
                                ListenerRegistry listenerRegistry = (ListenerRegistry) ((CameraProviderSet) this.extra).listenerRegistry.get();
                                // CaptureSettings reads the graph processor, the metadata, the
                                // state tracker of slot 17 and the listener registry.
                                result = new CaptureSettings(graphProcessor, metadata, stateTracker, listenerRegistry);
                                break;
                            }
                        case 17:
                            result = new CameraStateTracker();
                            break;
                        default:
                            throw new AssertionError(this.index);
                    }
                    return result;
                }
        }
    }

    /**
     * Posts the stored sink to the processor's dispatcher with index + 1 and false, so index 0
     * posts 1. There is no result, so null is returned.
     */
    @Override
    public Object run() {
        EventProcessor eventProcessor = (EventProcessor) this.target;
        EventSink eventSink = (EventSink) this.extra;
        eventProcessor.dispatcher.post(eventSink, this.index + 1, false);
        return null;
    }

    /**
     * Reads target as an Activity and index as the id of the view to query.
     */
    public int getContentSensitivity() {
        int viewId = this.index;
        // API 35 and later query the view found by the stored id, and throw if no view has that
        // id. Earlier releases always report not sensitive and never look up the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View view = ((Activity) this.target).findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException(MessageFormatter.format("FlutterView with ID ", "not found", viewId));
            }
            return view.getContentSensitivity();
        }
        return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
    }

    /**
     * Obtains ImageViewStyleable.ATTRS for styleRes and lets StyleApplier apply them to the view.
     * It then sets the drawable and tint from indices 1, 2 and 3 of that attribute array.
     */
    public void applyStyle(int styleRes) {
        ImageView imageView = (ImageView) this.target;
        Context context = imageView.getContext();
        int[] attrs = ImageViewStyleable.ATTRS;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, attrs, styleRes);
        TypedArray typedArray = attributes.typedArray;
        StyleApplier.apply(imageView, imageView.getContext(), attrs, null, typedArray, styleRes);
        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable from attribute index 1 is loaded only when the view has none yet, and
            // only when the resource id differs from the -1 default. An existing drawable is kept,
            // and a failed lookup leaves the view unchanged.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = DrawableResolver.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableCompat.wrap(drawable);
            }
            // The tint list and tint mode are set only when present in the attributes. The mode is
            // parsed from the int at index 3, with null as the fallback passed to parseTintMode.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableCompat.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // recycle() sits in finally, so the attributes are released even when a step above
            // throws. typedArray must not be used after this point.
            attributes.recycle();
        }
    }

    /**
     * Unlike getContentSensitivity, which falls back to not sensitive below API 35, this throws
     * IllegalStateException there. Callers must therefore check support first.
     */
    public void setContentSensitivity(int sensitivity) {
        int viewId = this.index;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
        Activity activity = (Activity) this.target;
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException(MessageFormatter.format("FlutterView with ID ", "not found", viewId));
        }
        // Returning early for an unchanged value avoids a needless invalidate(). After a real
        // change, invalidate() asks the view to redraw with the new setting.
        if (view.getContentSensitivity() == sensitivity) {
            return;
        }
        view.setContentSensitivity(sensitivity);
        view.invalidate();
    }

    /**
     * Appends one key/callback pair to the flat array created by the kind 7 constructor. Keys sit
     * at even indices with their callbacks at the next odd index, and index counts the pairs.
     * Duplicate keys are not detected, so each call appends a new pair.
     */
    public void putEntry(String key, ListenerCallback callback) {
        int count = this.index + 1;
        Object[] slots = (Object[]) this.target;
        int length = slots.length;
        // needed is twice the pair count after this append. For example, with the initial eight
        // slots and four pairs stored, index is 4 and needed is 10, which exceeds 8. The array is
        // then copied to whatever size CapacityPolicy.grow(8, 10) returns before the write.
        int needed = count + count;
        if (needed > length) {
            this.target = Arrays.copyOf(slots, CapacityPolicy.grow(length, needed));
        }
        // target is read again because the copy above may have replaced it. The pair then goes to
        // slots 2 × index and 2 × index + 1, and index moves up by one.
        Object[] entries = (Object[]) this.target;
        int entry = this.index;
        entries[entry + entry] = key;
        entries[entry + entry + 1] = callback;
        this.index = entry + 1;
    }

}
